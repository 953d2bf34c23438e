/*
 * Hosts a multi-track audio mixer in which each track drawn in AudioMixerView is backed by an
 * entry in MixerMediaPlayerManager.players, keyed by the track's view id. Tracks come from the
 * files already selected on start and from SelectAudioActivity. A picker result either adds a new
 * player or swaps the source of the selected one, then runs ffmpegRepository.processAudio for that
 * track and stores the change through fileRepository. Playback is driven by a 100 ms interval held
 * in the private disposables set: startPositionWatcher restarts it, and pausePlayback, onPause and
 * onDestroy clear it. Click subscriptions and repository calls live in compositeDisposable
 * instead, and saving, deleting, volume, seeking and scrolling are handed to action objects given
 * this activity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.compat2.IntentExtras
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityAudioMixerBinding
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.LayoutToolbarEditBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.google.CollapsibleBannerView
import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdViewModeNoMediaLayout
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orFalse
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio.SelectAudioActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.SquaredTextView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.ranges.LongRange

class AudioMixerActivity : BaseActivity() {
    /**
     * Built by hand in onCreate, so it must not be read before setContentView runs there.
     */
    lateinit var binding: ActivityAudioMixerBinding
    /**
     * Read by replaceLauncher when a pick returns: true swaps the selected track's file, false
     * adds a new track. The replace button sets it to true and onAddNewAudio sets it to false
     * before opening the picker.
     */
    var isReplacing = false
    /**
     * Set once any pick has been applied; from then on handleBackPressed reports RESULT_OK before
     * leaving.
     */
    var hasResult = false
    /**
     * Only cleared in this class, in pausePlayback; the watcher tick is what marks playback on.
     */
    var isPlaying = false

    /**
     * Created on first access with this activity as context. Its players map is the one record of
     * track state that the picker result, pausePlayback and onDestroy all walk.
     */
    val mediaPlayerManager: MixerMediaPlayerManager by lazy { MixerMediaPlayerManager(this) }

    /**
     * Without any applied pick, no result is set before the default back handling runs.
     */
    override fun handleBackPressed() {
        if (hasResult) {
            setResult(Activity.RESULT_OK)
        }
        defaultBackPressed()
    }


    /**
     * Clearing disposables stops the position ticks first. Each MediaPlayer is then stopped and
     * released before the map is cleared, so no released player stays reachable through players.
     */
    override fun onDestroy() {
        binding.bannerView.destroyAds()
        disposables.clear()
        mediaPlayerManager.players.forEach {
            it.value.mediaPlayer?.stop()
            it.value.mediaPlayer?.release()
        }
        mediaPlayerManager.players.clear()
        super.onDestroy()
    }

    /**
     * Pausing here stops the tracks and the position ticks whenever the screen leaves the
     * foreground, and nothing in this class restarts them.
     */
    override fun onPause() {
        pausePlayback()
        super.onPause()
    }

    /**
     * A result without an AudioFile is ignored. The old path src is read before the replace branch
     * overwrites player.path, because replaceAudio needs it. When no player matches the selected
     * view id, the replace branch yields null and the handler stops.
     */
    private val replaceLauncher =
        registerActivityResult({ intent ->
            val audio = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later read the audio through IntentExtras; older versions read the
                // EXTRA_AUDIO parcelable.
                intent?.let { IntentExtras.getAudio(it) as AudioFile? }
            } else {
                (intent?.getParcelableExtra<Parcelable>("EXTRA_AUDIO") as? AudioFile)
            } ?: return@registerActivityResult
            val willAddNew = isReplacing.not()
            val shouldDeleteSrc = isReplacing
            val idViewSelected = binding.audioMixerView.getIdViewSelected()
            val src = mediaPlayerManager.players[idViewSelected]?.path.orEmpty()

            val target = when (willAddNew) {
                true -> mediaPlayerManager.createPlayer(audio)
                // Swap the selected track's source, keeping its start position
                else -> with(mediaPlayerManager) {
                    val viewId = binding.audioMixerView.getIdViewSelected()
                    val player = players[viewId] ?: return@with null
                    // The old player is stopped and released before a new one is created for the
                    // chosen file, so the track never holds two live players.
                    player.mediaPlayer?.stop()
                    player.mediaPlayer?.release()
                    player.mediaPlayer = MediaPlayer.create(context, Uri.fromFile(File(audio.path)))
                    player.duration = audio.duration
                    // The new range starts where the old one started: a track that ran 1000..6000
                    // and is swapped for a 3000 ms file becomes 1000..4000. With no previous range
                    // it starts at 0.
                    player.durationRange = with(player.durationRange?.first.orZero()) {
                        LongRange(this, this + audio.duration)
                    }
                    player.name = audio.name
                    player.path = audio.path
                    return@with player
                }
            } ?: return@registerActivityResult

            // The view is told whether this is a new track. processAudio then runs on the io
            // scheduler for the track's id and path, and the view is redrawn on the main thread
            // when it succeeds; its errors are dropped.
            binding.audioMixerView.updateAudio(willAddNew, target)
            ffmpegRepository.processAudio(target.id, target.path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ binding.audioMixerView.invalidate() }, {})
                .let { compositeDisposable.add(it) }
            hasResult = true

            // A replace records the new file against the old path src, while an add inserts it.
            // Results and errors are ignored, and the subscription is only kept in
            // compositeDisposable.
            when (shouldDeleteSrc) {
                true -> fileRepository.replaceAudio(audio, src).subscribeOn(Schedulers.io())
                else -> fileRepository.insertAudioFile(audio)
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
                .let { compositeDisposable.add(it) }
        }, {})

    /**
     * Passes whatever intent the next screen returns on as this activity's result and finishes, so
     * that result reaches this screen's caller.
     */
    val nextScreenLauncher =
        registerActivityResult({ intent ->
            setResult(Activity.RESULT_OK, intent)
            finish()
        }, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and bound by hand. Each required child is looked
        // up by id, and a missing one throws a NullPointerException naming its resource.
        val view = layoutInflater.inflate(R.layout.activity_audio_mixer, null, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val audioMixerView = ViewBindings.findChildViewById<AudioMixerView>(view, R.id.audioMixerView)
            ?: missingView(R.id.audioMixerView)
        val bannerView = ViewBindings.findChildViewById<CollapsibleBannerView>(view, R.id.bannerView)
            ?: missingView(R.id.bannerView)
        val btnDelete = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnDelete)
            ?: missingView(R.id.btnDelete)
        val btnPrevious = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnPrevious)
            ?: missingView(R.id.btnPrevious)
        val btnReplace = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnReplace)
            ?: missingView(R.id.btnReplace)
        val btnStateAudio = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnStateAudio)
            ?: missingView(R.id.btnStateAudio)
        val btnVolume = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnVolume)
            ?: missingView(R.id.btnVolume)
        // The zoom buttons, llVolume, lnlZoom and valueVolume are only checked for presence; the
        // binding keeps no reference to them.
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnZoomIn)
            ?: missingView(R.id.btnZoomIn)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnZoomOut)
            ?: missingView(R.id.btnZoomOut)
        // The cast relies on the layout's top element being a ConstraintLayout.
        val root = view as ConstraintLayout
        val llAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.llAds)
            ?: missingView(R.id.llAds)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.llVolume)
            ?: missingView(R.id.llVolume)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnlZoom)
            ?: missingView(R.id.lnlZoom)
        val myAdView = ViewBindings.findChildViewById<NativeAdViewModeNoMediaLayout>(view, R.id.myAdView)
            ?: missingView(R.id.myAdView)
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val toolbar = LayoutToolbarEditBinding.bind(toolbarView)
        ViewBindings.findChildViewById<SquaredTextView>(view, R.id.valueVolume)
            ?: missingView(R.id.valueVolume)
        binding = ActivityAudioMixerBinding(
            root, audioMixerView, bannerView, btnDelete, btnPrevious, btnReplace,
            btnStateAudio, btnVolume, llAds, myAdView, toolbar
        )
        setContentView(root)

        // The native ad view is shown and the banner hidden until loadBanner invokes its callback,
        // which calls loadAds to swap them.
        binding.myAdView.show()
        binding.bannerView.hide()
        binding.bannerView.loadBanner(this,
            "YOUR_BANNER_AD_UNIT_ID",
            { loadAds(this) },
        )

        binding.toolbar.titleText.text = getString(R.string.txt_mixer)
        binding.audioMixerView.setupListeners()
        // Each click subscription is kept in compositeDisposable. Save and volume pause playback
        // before their action runs, so both actions see stopped players.
        arrayOf(
            binding.toolbar.btnBack.click { handleBackPressed() },
            binding.toolbar.btnSave.click {
                pausePlayback()
                MixAction(this).invoke()
            },
            binding.btnReplace.click {
                isReplacing = true
                openSelectAudio()
            },
            binding.btnDelete.click {
                ShowConfirmDeleteAction(this).invoke()
            },
            // Play follows the timeline: each tick scrolls it, and SeekAction starts the tracks
            // under the cursor.
            binding.btnStateAudio.click { PlayPauseAction(this).invoke() },
            binding.btnPrevious.click { ResetScrollAction(this).invoke() },
            binding.btnVolume.click {
                pausePlayback()
                ShowVolumeAction(this).invoke()
            },
        ).let { compositeDisposable.addAll(*it) }
        // Adding from the view opens the same picker in add mode.
        binding.audioMixerView.onAddNewAudio = {
            isReplacing = false
            openSelectAudio()
        }
        // A dragged track starts where it is dropped (VolumeRangeChangeAction also pauses).
        binding.audioMixerView.onUpdateValueByDrag = VolumeRangeChangeAction(this)
        binding.audioMixerView.onScrolling = SeekAction(this)
        // Reaching the end of the timeline pauses all tracks and stops the ticks.
        binding.audioMixerView.onScrollToEnd = { pausePlayback() }
        // Files already selected are loaded on start, each becoming a new player and track in the
        // order received.
        fileRepository.getSelectedFiles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ audios ->
                audios.forEach {
                    binding.audioMixerView.updateAudio(true, mediaPlayerManager.createPlayer(it))
                }
            }, {})
            .let { compositeDisposable.add(it) }
    }

    /**
     * Pauses only players that report isPlaying; a null mediaPlayer counts as not playing through
     * orFalse. Clearing disposables ends the 100 ms ticks, so the timeline stops scrolling too.
     */
    fun pausePlayback() {
        isPlaying = false
        binding.btnStateAudio.setImageResource(R.drawable.ic_play_sound)
        mediaPlayerManager.players.forEach {
            if (it.value.mediaPlayer?.isPlaying.orFalse()) {
                it.value.mediaPlayer?.pause()
            }
        }
        disposables.clear()
    }

    /**
     * Clearing first keeps at most one interval alive. A second call therefore does not add a
     * second tick stream that would scroll the timeline twice per 100 ms.
     */
    fun startPositionWatcher() {
        binding.btnStateAudio.setImageResource(R.drawable.ic_pause_media)
        disposables.clear()

        // Ticks are timed on the io scheduler but delivered on the main thread, where the consumer
        // can touch views; at 100 ms the timeline advances ten times a second.
        Observable
            .interval(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // Each tick marks playback on and scrolls the timeline; its end (onScrollToEnd) pauses.
            .subscribe(SetupWatcherConsumer(this), SetupWatcherErrorLogger)
            .let { disposables.add(it) }
    }

    /**
     * The picker is told it serves the mixer tool. Its result always goes to replaceLauncher,
     * which picks add or replace from isReplacing.
     */
    fun openSelectAudio() {
        val intent = Intent(this, SelectAudioActivity::class.java)
        intent.putExtra("EXTRA_TOOL_TYPE", ToolType.MIXER)
        intent.putExtra("EXTRA_IS_FROM_MIXER", true)
        replaceLauncher.launch(intent)
    }

    companion object {
        const val ZERO_INDEX = 0

        @JvmStatic
        fun loadAds(owner: AudioMixerActivity) {
            owner.binding.apply {
                myAdView.hide()
                bannerView.show()
                myAdView.loadAdOrCache(
                    "YOUR_NATIVE_AD_UNIT_ID",
                    CacheAd.SCREEN.AUDIO_MIXER,
                    R.color.colorBGBottom,
                    false,
                )
            }
        }
    }

    /**
     * Holds only the position-watcher interval. Keeping it apart from compositeDisposable lets
     * pausing stop the ticks without cancelling clicks or repository work.
     */
    private val disposables = CompositeDisposable()
}
