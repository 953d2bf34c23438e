/*
 * Lists the files for one tool type, picked by an index argument, by querying fileRepository and
 * showing the results in a FileAdapter. Tapping or long-pressing an audio row toggles playback
 * inside the list. Progress and completion reach the adapter through a listener set in onResume,
 * and onPause clears the selection and stops playback. Video rows open a preview screen whose
 * result is saved as ResultData in appPreference. Contact actions push a ContactFragment, and
 * other actions go to the hosting activity when it is a BasePlayerActivity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.BasePlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.deselectItem
import hn.com.set_ringtone.ringtone_maker.mp3.base.resetSelectedItem
import hn.com.set_ringtone.ringtone_maker.mp3.base.setProgress
import hn.com.set_ringtone.ringtone_maker.mp3.base.togglePlayback
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.AudioClickListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.MediaPlaybackListener
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentExportedFileDetailBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResultFragment
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResultData
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.toolTypeAvailable
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_preview.VideoPreviewActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class ExportedFileDetailFragment : BaseCachedViewFragment(), AudioClickListener {

    private var binding: FragmentExportedFileDetailBinding? = null

    /**
     * Falls back to 0 both when arguments are absent and when the key is missing. The value
     * indexes toolTypeAvailable() in loadAudio.
     */
    private val position by lazy { arguments?.getInt("EXTRA_POSITION", PLACEHOLDER_INDEX) ?: 0 }
    private val fileAdapter by lazy { FileAdapter() }

    /**
     * Handles the preview screen's result. A missing intent or tool-type extra gives ToolType.ALL,
     * and a missing path gives an empty string; both go into one ResultData.
     */
    private val openNextScreen =
        registerActivityResultFragment(
            onResult = { data ->
                val toolType = data?.let {
                    // The typed getSerializableExtra overload exists only from API 33, so older
                    // versions use the untyped call with a safe cast.
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getSerializableExtra("EXTRA_TOOL_TYPE", ToolType::class.java)
                    } else {
                        it.getSerializableExtra("EXTRA_TOOL_TYPE") as? ToolType
                    }
                } ?: ToolType.ALL
                val path = data?.getStringExtra("EXTRA_AUDIO_FILE").orEmpty()

                appPreference.setResultData2(ResultData(toolType, path))
            },
            onCancel = { }
        )

    /**
     * Tap and long press do the same thing. Videos leave the screen, while audio toggles the
     * tapped row's playback through the adapter.
     */
    override fun onAudioItemClick(audioFile: AudioFile, position: Int) {
        val context = context ?: return
        if (audioFile.isVideo) {
            openNextScreen.launch(
                VideoPreviewActivity.createIntent(
                    context = context,
                    videoFile = audioFile,
                    showAction = true
                )
            )
        } else {
            fileAdapter.togglePlayback(position) { playFile(audioFile.path, it) }
        }
    }

    /**
     * Clears the highlighted row and stops the player before the fragment leaves the screen, so no
     * row stays marked as playing.
     */
    override fun onPause() {
        fileAdapter.resetSelectedItem()
        stopPlayback()
        super.onPause()
    }

    /**
     * Selection has no effect on this screen.
     */
    override fun onAudioSelected(audioFile: AudioFile) {}

    override fun onAudioAction(audioFile: AudioFile, actionAudioType: ActionAudioType) {
        if (actionAudioType == ActionAudioType.SET_CONTACT) {
            // Contact assignment stays inside this fragment stack, while every other action is
            // delegated to the activity. Nothing happens if the host is not a BasePlayerActivity.
            pushFragment(ContactFragment.newInstance(audioFile))
        } else {
            (activity as? BasePlayerActivity)?.handleAction(actionAudioType, audioFile)
        }
    }

    override fun onAudioLongClick(position: Int, audioFile: AudioFile) {
        val context = context ?: return
        if (audioFile.isVideo) {
            openNextScreen.launch(
                VideoPreviewActivity.createIntent(
                    context = context,
                    videoFile = audioFile,
                    showAction = true
                )
            )
        } else {
            fileAdapter.togglePlayback(position) { playFile(audioFile.path, it) }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentExportedFileDetailBinding.inflate(inflater, container, false)
        // The binding is kept in a field, and later code uses it with !!, so setupView and
        // loadAudio must run after this.
        return binding!!.root
    }

    override fun setupView(view: View, isRestored: Boolean) {
        // A restored cached view keeps its adapter and list, so setup and loading run only for a
        // fresh view.
        if (!isRestored) {
            val layoutManager = LinearLayoutManager(context)

            binding!!.recyclerView.run {
                this.layoutManager = layoutManager
                this.adapter = fileAdapter
                // No item animator, so the frequent row updates from setProgress do not trigger
                // change animations.
                this.itemAnimator = null
            }

            loadAudio()
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is installed on every resume, matching onPause, which stops playback each
        // time.
        setPlaybackListener(object : MediaPlaybackListener {
            override fun onProgressChanged(progress: Float) =
                fileAdapter.setProgress(progress)

            override fun onPlaybackCompleted() = fileAdapter.deselectItem()
        })
    }

    fun loadAudio() {
        binding!!.rootLayout.showLoading()

        // The query runs on the io scheduler and results arrive on the main thread. showContent
        // runs after success or error. The disposable is tracked in disposables.
        val disposable =
            fileRepository.query(toolTypeAvailable()[position])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { binding?.rootLayout?.showContent() }
                .map { audioFiles -> audioFiles.map { FileViewType.AudioFileType(audioFile = it, audioClickListener = this) } }
                .subscribe({
                    // Clearing first makes each load replace the list instead of appending to it.
                    fileAdapter.clearItems()
                    fileAdapter.addItems(it)
                }, { Timber.e(it) })

        // The subscription goes into the shared disposables collection.
        disposables.add(disposable)
    }

    companion object {
        /**
         * Default index when the position argument is absent.
         */
        private const val PLACEHOLDER_INDEX = 0
    }
}
