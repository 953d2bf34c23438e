/*
 * Shows one tab of audio files for picking a ringtone. The files are loaded from the file
 * repository off the main thread and shown through a FileAdapter, and the list is built only when
 * the view is fresh. When the parent SelectRingtoneFileFragment holds a non-empty contact, the
 * rows are single-select entries whose preview dialog can assign the audio to that contact.
 * Otherwise the rows are plain audio items whose clicks and actions come back to this fragment's
 * AudioClickListener methods. Playback progress and completion reach the adapter through a
 * listener set in onResume, and onPause clears the selection and stops playback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.select_ringtone

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.BasePlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.deselectItem
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.AudioClickListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun1Callback
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.MediaPlaybackListener
import hn.com.set_ringtone.ringtone_maker.mp3.base.resetSelectedItem
import hn.com.set_ringtone.ringtone_maker.mp3.base.setProgress
import hn.com.set_ringtone.ringtone_maker.mp3.base.togglePlayback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentExportedFileDetailBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.PreviewAudioDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResultFragment
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResultData
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.ContactFragment
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_preview.VideoPreviewActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FileRepositoryImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class SelectRingtoneFileDetailFragment : BaseCachedViewFragment(), AudioClickListener {
    companion object {
    }

    /**
     * Set in createView and read with !! in setupView, so setupView must run after createView has
     * inflated it.
     */
    var binding: FragmentExportedFileDetailBinding? = null
    /**
     * Overwritten from the arguments only on a fresh view; on reattach it keeps the tab chosen
     * earlier.
     */
    private var selectedTab = SelectRingtoneTab.MUSIC_ON_DEVICE

    /**
     * The same adapter instance is kept across reattach, so the cached view keeps its rows without
     * reloading.
     */
    private val fileAdapter: FileAdapter by lazy { FileAdapter() }

    /**
     * Stores the tool type and audio path returned by the launched screen as ResultData. A null
     * result intent stores ToolType.ALL with an empty path.
     */
    private val openNextScreenLauncher =
        registerActivityResultFragment({ result ->
            val video = (if (Build.VERSION.SDK_INT >= 33) {
                // API 33 has the typed getSerializableExtra; older versions use the untyped call
                // with a safe cast, which yields null on a type mismatch.
                result?.getSerializableExtra("EXTRA_TOOL_TYPE", ToolType::class.java)
            } else {
                result?.getSerializableExtra("EXTRA_TOOL_TYPE") as? ToolType
            }) ?: ToolType.ALL

            val path = result?.getStringExtra("EXTRA_AUDIO_FILE").orEmpty()
            appPreference.setResultData2(ResultData(video, path))
        }) {}

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = FragmentExportedFileDetailBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun setupView(rootView: View, isReattach: Boolean) {
        // On reattach nothing is rebuilt, so the layout manager, adapter and loaded list stay as
        // they were.
        if (isReattach.not()) {
            // A missing argument, or one of another type, falls back to MUSIC_ON_DEVICE.
            val position = (if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getSerializable("EXTRA_POSITION", SelectRingtoneTab::class.java)
            } else {
                arguments?.getSerializable("EXTRA_POSITION") as? SelectRingtoneTab
            }) ?: SelectRingtoneTab.MUSIC_ON_DEVICE
            selectedTab = position
            val linearLayoutManager = LinearLayoutManager(context)
            binding!!.recyclerView.run {
                layoutManager = linearLayoutManager
                adapter = fileAdapter
                // Rows are redrawn through notifyDataSetChanged and progress updates without item
                // animations.
                itemAnimator = null
            }
            // Loading shows until the stream ends. doAfterTerminate restores the content on
            // success and on error, using safe calls because the binding may be null by then.
            binding!!.rootLayout.showLoading()
            // The subscription goes into disposables together with the fragment's other
            // subscriptions.
            disposables.add(
                (fileRepository as FileRepositoryImpl).getAudioFilesNoDuration(selectedTab)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate { binding?.rootLayout?.showContent() }
                    .map { audios ->
                        val parent = parentFragment as? SelectRingtoneFileFragment
                        // map runs after observeOn, so this parentFragment lookup happens on the
                        // main thread.
                        val contact = parent?.contactFile
                        val selection = mutableListOf<FileViewType>()
                        // When picking for a contact, items are selectable and a long press offers to set it
                        if (contact != null && !contact.isEmpty()) {
                            // Each item deselects every other one before selecting itself, so at
                            // most one row is selected.
                            audios.forEach { audio ->
                                selection.add(
                                    FileViewType.SelectAudioFileType(
                                        audioFile = audio,
                                        onSelect = Fun2Callback { pos: Int, _: AudioFile ->
                                            fileAdapter.items.filterIsInstance<FileViewType.SelectAudioFileType>().forEach {
                                                // Example: after row 1 is selected, tapping row 3
                                                // clears row 1 and then marks row 3, leaving only
                                                // row 3 selected.
                                                it.selected = false
                                            }
                                            // getOrNull ignores an out-of-range position. If the
                                            // row is missing or of another type, nothing is marked
                                            // and no redraw is requested.
                                            val item = fileAdapter.items.getOrNull(pos) as? FileViewType.SelectAudioFileType
                                            if (item != null) {
                                                item.selected = true
                                                fileAdapter.notifyDataSetChanged()
                                            }
                                        },
                                        onPlayAudio = Fun1Callback { audioSelect: AudioFile ->
                                            childFragmentManager.showDialogOnce("PreviewAudioDialog") {
                                                // The preview opens in SET_CONTACT mode for the
                                                // audio whose play button was tapped.
                                                PreviewAudioDialog.newInstance(audioSelect, ActionAudioType.SET_CONTACT, false).apply {
                                                    // Reads the contact from the parent again when a
                                                    // tool is picked. If the context or the parent's
                                                    // contact is gone by then, it does nothing.
                                                    onToolSelected = {
                                                        val fragment = this@SelectRingtoneFileDetailFragment
                                                        fragment.context?.let { context ->
                                                            val contactFile = (fragment.parentFragment as? SelectRingtoneFileFragment)?.contactFile
                                                                ?: return@let
                                                            // setContact runs on the io scheduler and reports
                                                            // back on the main thread, where a toast shows
                                                            // success or failure.
                                                            fragment.disposables.add(
                                                                fragment.fileRepository.setContact(contactFile, audioSelect.correctContentUri(context))
                                                                    .subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribe(
                                                                        {
                                                                            // The flag records in preferences that a contact
                                                                            // ringtone was changed.
                                                                            fragment.appPreference.ringtoneContactChanged = true
                                                                            ToastUtil.showToast(context, fragment.getString(R.string.txt_set_success))
                                                                        },
                                                                        {
                                                                            ToastUtil.showToast(context, fragment.getString(R.string.txt_set_error))
                                                                            Timber.e(it)
                                                                        }
                                                                    )
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    )
                                )
                            }
                        } else {
                            // Without a contact, the rows are plain audio items whose clicks and
                            // actions call this fragment's listener methods.
                            audios.forEach { audio ->
                                selection.add(FileViewType.AudioFileType(audioFile = audio, audioClickListener = this))
                            }
                        }
                        // An empty file list gives an empty selection, which clears the adapter.
                        return@map selection
                    }
                    .subscribe(
                        { result ->
                            fileAdapter.clearItems()
                            // Clearing first replaces the whole list rather than adding to rows
                            // from an earlier load.
                            fileAdapter.addItems(result)
                        },
                        { Timber.e(it) }
                    )
            )
        }
    }

    /**
     * A video opens the preview screen through the launcher so that its result is stored. An audio
     * file toggles playback at this position and passes the resulting state to playFile.
     */
    override fun onAudioItemClick(audioFile: AudioFile, position: Int) {
        context?.apply {
            if (audioFile.isVideo) {
                openNextScreenLauncher.launch(
                    VideoPreviewActivity.createIntent(this, audioFile, true)
                )
            } else {
                fileAdapter.togglePlayback(position) { state ->
                    playFile(audioFile.path, state)
                }
            }
        }
    }

    /**
     * Behaves exactly like onAudioItemClick.
     */
    override fun onAudioLongClick(position: Int, audioFile: AudioFile) {
        // Without a context (fragment detached) the press does nothing.
        context?.apply {
            if (audioFile.isVideo) {
                openNextScreenLauncher.launch(
                    VideoPreviewActivity.createIntent(this, audioFile, true)
                )
            } else {
                fileAdapter.togglePlayback(position) { state ->
                    playFile(audioFile.path, state)
                }
            }
        }
    }

    /**
     * SET_CONTACT opens a contact picker for this file. Every other action goes to the host
     * activity when it is a BasePlayerActivity and is dropped otherwise.
     */
    override fun onAudioAction(audioFile: AudioFile, actionAudioType: ActionAudioType) {
        if (actionAudioType == ActionAudioType.SET_CONTACT) {
            pushFragment(ContactFragment.newInstance(audioFile))
        } else {
            (activity as? BasePlayerActivity)?.handleAction(actionAudioType, audioFile)
        }
    }

    override fun onAudioSelected(audioFile: AudioFile) {
    }

    override fun onResume() {
        super.onResume()
        // The listener is set again on each resume. Completion clears the playing row and progress
        // updates go to the adapter.
        setPlaybackListener(object : MediaPlaybackListener {
            override fun onPlaybackCompleted() {
                fileAdapter.deselectItem()
            }

            override fun onProgressChanged(progress: Float) {
                fileAdapter.setProgress(progress)
            }
        })
    }

    override fun onPause() {
        // The selection is reset before playback stops so that no row is still marked as playing
        // after the pause. super.onPause is called last.
        fileAdapter.resetSelectedItem()
        stopPlayback()
        super.onPause()
    }

}
