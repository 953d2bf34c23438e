package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import android.view.View

import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

class RemoveAudioFileAction(private val activity: ResultActivity) : (AudioFile) -> Unit {
    override fun invoke(file: AudioFile) {
        activity.fileAdapter.apply {
            // Remove
            items.apply {
                // Only AudioFileType rows are matched, by path; an index of -1 means no match and
                // nothing changes.
                indexOfFirst {
                    it is FileViewType.AudioFileType && it.audioFile.path == file.path
                }.let { index ->
                    if (index != -1) {
                        removeAt(index)
                        notifyItemRemoved(index)
                    }
                }
            }

            // Recomputed even when nothing was removed: shown only for one remaining item that is
            // a non-error AudioFileType.
            activity.binding.resultOneFile.root.visibility =
                if (itemCount == 1 && (items.firstOrNull() as? FileViewType.AudioFileType)?.audioFile?.isError() == false) View.VISIBLE else View.GONE
        }
    }
}
