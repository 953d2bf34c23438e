/*
 * Callback for an alert action that has no effect when invoked.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

class ShowAlertNoop: () -> Unit {
    override fun invoke() {
        // Nothing to do
    }
}
