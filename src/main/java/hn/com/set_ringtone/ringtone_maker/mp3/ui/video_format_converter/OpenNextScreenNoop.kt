/*
 * A no-argument callback that does nothing when invoked.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

class OpenNextScreenNoop: () -> Unit {
    override fun invoke() {
        // Nothing to do
    }
}
