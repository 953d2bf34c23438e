/*
 * Opens the audio popup menu for the first selected file, anchored at the single-file result's
 * more button. If nothing is selected, it shows a toast instead.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.showPopupMenuAudioFile

class ShowMoreMenuAction(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        val file = activity.selectedFiles.firstOrNull()
        if (file == null) {
            ToastUtil.showToast(activity, "Error. Try again later!")
        } else {
            // Menu choices go to ShowToolMoreCallback, and the write flag comes from the
            // underlying file's canWrite.
            showPopupMenuAudioFile(
                activity.binding.resultOneFile.btnMore, ShowToolMoreCallback(activity, file), file.file.canWrite()
            )
        }
    }
}
