/*
 * Behaves the same as the other exit actions: it only calls showExitConfirmation.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

class ShowExitConfirmationForToolAction(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        activity.showExitConfirmation()
    }
}
