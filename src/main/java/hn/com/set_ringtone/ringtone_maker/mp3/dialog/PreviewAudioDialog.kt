/*
 * Shows a bottom sheet that plays one audio source with a play toggle, a seek bar in whole seconds
 * and an elapsed-time label. The file, the action type and the stream flag travel in the fragment
 * arguments and are read lazily. onViewCreated wires the listeners, then creates a MediaPlayer and
 * starts asynchronous preparation. A 100 ms timer drives the seek bar while playing. Pausing,
 * completion and errors stop that timer. onDestroyView stops the timer before it releases the
 * player.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.isVisible
import app.compat2.PreviewPreparedListener
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogPreviewAudioBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatDuration
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneCategoryDetailOnlineState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Bottom sheet that plays an audio file (a local file, a content URI or a stream) with a seek bar.
 * When opened for an action, its button hands the choice back through onToolSelected.
 */
class PreviewAudioDialog : BaseBottomSheetDialogFragment() {

    companion object {
        private const val EXTRA_AUDIO_FILE = "EXTRA_AUDIO_FILE"
        private const val EXTRA_ACTION_AUDIO_TYPE = "EXTRA_ACTION_AUDIO_TYPE"
        private const val EXTRA_IS_STREAM = "EXTRA_IS_STREAM"

        /**
         * The three values go into the arguments Bundle so they survive recreation. onToolSelected
         * is a plain property, so a dialog rebuilt from saved state has none, and btnUse then only
         * dismisses.
         */
        fun newInstance(
            audioFile: AudioFile,
            actionAudioType: ActionAudioType = ActionAudioType.NONE,
            isStream: Boolean = false,
            onToolSelected: (() -> Unit)? = null
        ): PreviewAudioDialog = PreviewAudioDialog().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_AUDIO_FILE, audioFile)
                putSerializable(EXTRA_ACTION_AUDIO_TYPE, actionAudioType)
                putBoolean(EXTRA_IS_STREAM, isStream)
            }
            this.onToolSelected = onToolSelected
        }

        /**
         * An online ringtone plays from its local copy once downloaded, else as a stream.
         */
        fun newInstance(state: RingtoneCategoryDetailOnlineState): PreviewAudioDialog = newInstance(
            AudioFile.EMPTY.copy(path = state.getCorrectPath(), name = state.ringtoneCategoryDetailOnline.soundName),
            isStream = !state.downloaded
        )
    }

    lateinit var binding: DialogPreviewAudioBinding
    /**
     * This is null before onViewCreated runs and again after onDestroyView.
     */
    var mediaPlayer: MediaPlayer? = null
    var shouldAutoPlay = true
    var onToolSelected: (() -> Unit)? = null
    private var playbackTimer: Disposable? = null

    /**
     * On API 33 and up the typed getParcelable is used. Older releases take the untyped call with
     * a safe cast. Missing arguments or a value of another type give AudioFile.EMPTY.
     */
    private val audioFile: AudioFile by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_AUDIO_FILE, AudioFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(EXTRA_AUDIO_FILE) as? AudioFile
            }
        } ?: AudioFile.EMPTY
    }

    /**
     * A missing or foreign value falls back to NONE, which hides btnUse.
     */
    private val actionAudioType: ActionAudioType by lazy {
        @Suppress("DEPRECATION")
        arguments?.getSerializable(EXTRA_ACTION_AUDIO_TYPE) as? ActionAudioType ?: ActionAudioType.NONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPreviewAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvName.text = audioFile.name
        // A stream is no local file, so it can only be listened to.
        binding.btnUse.isVisible = actionAudioType != ActionAudioType.NONE && arguments?.getBoolean(EXTRA_IS_STREAM) != true
        compositeDisposable.addAll(
            binding.ivPlay.click { togglePlayback() },
            binding.btnUse.click {
                onToolSelected?.invoke()
                dismissAllowingStateLoss()
            },
        )
        // Seek bar progress is in seconds, so a user drag to 42 seeks to 42000 ms. The timer's own
        // updates arrive with fromUser false and do not seek back.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mediaPlayer?.seekTo(progress * 1000)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        mediaPlayer = MediaPlayer().apply {
            setOnPreparedListener(PreviewPreparedListener(this@PreviewAudioDialog, 1))
            setOnCompletionListener {
                stopPlaybackTimer()
                binding.seekBar.progress = 0
                binding.ivPlay.isSelected = false
            }
            // Returning true marks the error handled, so MediaPlayer does not go on to call the
            // completion listener.
            setOnErrorListener { _, _, _ ->
                stopPlaybackTimer()
                true
            }
            // setDataSource throws for a path it cannot open. No preparation is then started, and
            // auto-play is turned off.
            try {
                setDataSource(requireContext(), Uri.parse(audioFile.path))
                prepareAsync()
            } catch (e: Exception) {
                shouldAutoPlay = false
            }
        }
    }

    private fun togglePlayback() {
        val player = mediaPlayer ?: return
        try {
            if (player.isPlaying) {
                player.pause()
                stopPlaybackTimer()
            } else {
                player.start()
                startPlaybackTimer()
            }
        } catch (e: IllegalStateException) {
            // Not prepared yet: playback starts once it is.
            shouldAutoPlay = true
        }
    }

    /**
     * Moves the seek bar (in seconds) and the elapsed time while the player runs.
     */
    fun startPlaybackTimer() {
        // Disposing any running timer first keeps two intervals from updating the views at once.
        stopPlaybackTimer()
        binding.ivPlay.isSelected = true
        // Interval ticks come on a background scheduler, so they are moved to the main thread
        // before touching views. The empty error consumer keeps an error from reaching RxJava's
        // global handler.
        playbackTimer = Observable.interval(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Ticks while paused change nothing. A position of 65432 ms sets progress 65 and
                // the label from the full millisecond value.
                mediaPlayer?.takeIf { it.isPlaying }?.let { player ->
                    binding.seekBar.progress = player.currentPosition / 1000
                    binding.tvCurrentTime.text = player.currentPosition.formatDuration()
                }
            }, {})
    }

    private fun stopPlaybackTimer() {
        playbackTimer?.dispose()
        playbackTimer = null
        // binding is lateinit, and reading it before onCreateView assigns it would throw.
        if (this::binding.isInitialized) {
            binding.ivPlay.isSelected = false
        }
    }

    override fun onDestroyView() {
        // The timer is stopped first, so no tick can query the player after release; the field is
        // then nulled so later calls to togglePlayback and the timer see no player.
        stopPlaybackTimer()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }
}
