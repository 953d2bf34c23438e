/*
 * Callback whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

object OpenNextScreenNoOpAction : () -> Unit {
    override fun invoke() {

    }
}
