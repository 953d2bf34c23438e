/*
 * Success handler for the review flow that thanks the user and stops future rate prompts.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

internal class ReviewSuccessCallback(private val activity: ResultActivity) : (Any?) -> Unit {
        override operator fun invoke(aVoid: Any?) {
            ToastUtil.showToast(activity, "Thank you for your review!")
            // Setting this flag makes RateDialogAction skip its dialog from now on.
            activity.appPreference.isNeverShowRate = true
        }
    }
