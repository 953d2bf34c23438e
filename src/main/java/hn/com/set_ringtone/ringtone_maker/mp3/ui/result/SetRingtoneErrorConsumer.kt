/*
 * Handles a failed ringtone set by showing the localized set-error toast and logging the throwable
 * through Timber.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class SetRingtoneErrorConsumer(private val activity: ResultActivity) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        ToastUtil.showToast(activity, activity.getString(R.string.txt_set_error))
        Timber.e(throwable)
    }

}
