/*
 * Shares the first selected file. No selection gives a toast, and a file whose isError is true
 * opens the file error dialog. Otherwise the file's path is handed to shareFile.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.shareFile
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

class ShareFileAction(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        val file = activity.selectedFiles.firstOrNull()
        if (file == null) {
            ToastUtil.showToast(activity, "Error. Try again later!")
        } else {
            val isError = file.isError()
            if (isError) {
                activity.showFileErrorDialog()
            } else {
                activity.shareFile(file.path)
            }
        }
    }
}
