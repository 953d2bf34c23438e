/*
 * Callback that does nothing when invoked, for callers that need a no-op action.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

internal object SelectVideoActivityOnCreate1: () -> Unit {
    override fun invoke() {
    }


}
