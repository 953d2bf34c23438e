/*
 * Calls the result screen's showExitConfirmation whenever it is invoked.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

class ShowExitConfirmationAction(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        activity.showExitConfirmation()
    }
}
