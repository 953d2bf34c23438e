/*
 * Invokes the view's time-picker callback with true, and does nothing when that callback is null.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import kotlin.jvm.internal.Lambda

internal class AudioCutterViewSetupListener83(
    val view: AudioCutterView
) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() {
        view.onShowDialogTimePicker?.invoke(true)
    }
}
