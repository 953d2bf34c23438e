/*
 * Builds the rate dialog that the result screen shows; its confirm action starts the in-app review
 * flow.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.dialog.DoneActionRateDialog

class RateAppDialogFactory(private val activity: ResultActivity) : () -> DoneActionRateDialog {
    override fun invoke(): DoneActionRateDialog {
        return DoneActionRateDialog().apply {
            // Back presses and taps outside cannot dismiss it, so only its own buttons close it.
            isCancelable = false
            onConfirm = RateAppReviewAction(this@RateAppDialogFactory.activity)
        }
    }
}
