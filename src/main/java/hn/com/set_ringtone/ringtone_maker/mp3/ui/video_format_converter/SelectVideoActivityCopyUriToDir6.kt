/*
 * Error handler for the copy pipeline that shows a "Cannot get file!" toast on the activity and
 * logs the throwable with Timber.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class SelectVideoActivityCopyUriToDir6(val activity: SelectVideoActivity): Consumer<Throwable> {
    override fun accept(e: Throwable) {
        ToastUtil.showToast(activity, "Cannot get file!")
        Timber.e(e)
    }


}
