/*
 * Removes the AudioFileType row for a given file from the result list. It then recomputes whether
 * the single-file result layout is visible from the rows that remain.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import android.view.View

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

class RemoveAudioFileAction(private val activity: ResultActivity) : (AudioFile) -> Unit {
    override fun invoke(file: AudioFile) {
        activity.fileAdapter.apply {
            // Remove
            items.apply {
                // Only AudioFileType rows are matched, by path, so vocal-remover and ad rows are
                // never removed. Only the first match is dropped, and the adapter is told about
                // that single position after removal.
                indexOfFirst {
                    it is FileViewType.AudioFileType && it.audioFile.path == file.path
                }.let { index ->
                    if (index != -1) {
                        removeAt(index)
                        notifyItemRemoved(index)
                    }
                }
            }

            // Recomputed even when nothing was removed: shown only when exactly one AudioFileType
            // row remains and it is not an error.
            activity.binding.resultOneFile.root.visibility =
                items.filterIsInstance<FileViewType.AudioFileType>().let { audioRows ->
                    if (audioRows.size == 1 && audioRows.first().audioFile.isError() == false) View.VISIBLE else View.GONE
                }
        }
    }
}
