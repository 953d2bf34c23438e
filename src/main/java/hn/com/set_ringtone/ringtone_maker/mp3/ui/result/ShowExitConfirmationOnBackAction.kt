/*
 * Likewise only calls showExitConfirmation on the result screen.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

class ShowExitConfirmationOnBackAction(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        activity.showExitConfirmation()
    }
}
