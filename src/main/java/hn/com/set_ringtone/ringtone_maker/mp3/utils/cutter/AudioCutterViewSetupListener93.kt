/*
 * Invokes the view's time-picker callback with false, and does nothing when that callback is null.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import kotlin.jvm.internal.Lambda

internal class AudioCutterViewSetupListener93(
    val view: AudioCutterView
) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() {
        view.onShowDialogTimePicker?.invoke(false)
    }
}
