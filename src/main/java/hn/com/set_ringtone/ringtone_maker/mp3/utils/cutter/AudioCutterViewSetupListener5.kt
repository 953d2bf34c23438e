/*
 * Callback that, when invoked, turns on the active state of the view's end handle.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import kotlin.jvm.internal.Lambda

internal class AudioCutterViewSetupListener5(
    val view: AudioCutterView
) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() {
        view.setEndHandleActive(true)
    }
}
