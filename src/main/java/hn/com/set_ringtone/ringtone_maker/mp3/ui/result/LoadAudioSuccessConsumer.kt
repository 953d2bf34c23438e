/*
 * Fills the result screen once the output files have loaded. It replaces activity.selectedFiles
 * and the adapter rows with the new list. When the tool is VOCAL_REMOVER it builds vocal-remover
 * rows with a download action; otherwise it builds plain audio rows. It always appends one ad row
 * at the end, then sets the single-file layout and the audio or video tool panel from the list
 * size and tool type.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import android.view.View

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun3Callback
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.VocalDownloadState
import hn.com.set_ringtone.ringtone_maker.mp3.model.isTypeVideo

import io.reactivex.rxjava3.functions.Consumer

class LoadAudioSuccessConsumer(private val activity: ResultActivity) : Consumer<List<AudioFile>> {
    override fun accept(listFile: List<AudioFile>) {
        // Clearing first makes a repeated emission replace the selection instead of appending to
        // it.
        activity.selectedFiles.clear()
        activity.selectedFiles.apply {
            addAll(listFile)
        }
        activity.fileAdapter.apply {
            clearItems()
            addItems(
                mutableListOf<FileViewType>().apply {
                    // Each row gets its own ConvertActionHandler wrapped in Fun3Callback and
                    // starts in NO_START, so its first invocation begins a download.
                    if (activity.toolType == ToolType.VOCAL_REMOVER) {
                        addAll(listFile.map {
                            FileViewType.VocalRemoverFileType(
                                audioFile = it,
                                audioClickListener = activity,
                                downloadEvent = Fun3Callback(ConvertActionHandler(activity)),
                                vocalDownloadState = VocalDownloadState.NO_START
                            )
                        })
                    } else {
                        addAll(listFile.map {
                            // More actions are hidden only for a lone non-video file; with two
                            // files, both rows keep them.
                            FileViewType.AudioFileType(
                                isFromResult = true,
                                audioFile = it,
                                audioClickListener = activity,
                                isGoneMoreAction = (listFile.size == 1 && !it.isVideo)
                            )
                        })
                    }
                    add(FileViewType.AdResultType())
                }
            )
        }

        // Check to display result one or multiple
        val showOneBottomLayout =
            activity.selectedFiles.size == 1 && activity.selectedFiles.firstOrNull()?.isError() == false

        // With one non-error file, the home button hides and the single-file layout shows; an
        // empty list or an error file gives the opposite.
        activity.run {
            binding.toolbarResult.btnHome.visibility =
                if (showOneBottomLayout) View.GONE else View.VISIBLE
            binding.resultOneFile.root.visibility =
                if (showOneBottomLayout) View.VISIBLE else View.GONE
            binding.resultOneFile.toolLayout.llToolAudio.visibility =
                if (!toolType.isTypeVideo) View.VISIBLE else View.GONE
            binding.resultOneFile.toolLayout.llToolVideo.visibility =
                if (toolType.isTypeVideo) View.VISIBLE else View.GONE
        }
    }
}
