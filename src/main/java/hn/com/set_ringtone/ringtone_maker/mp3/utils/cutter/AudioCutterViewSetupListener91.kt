/*
 * Callback that calls the slider's adjustEnd with false, a step of ten times the zoom factor (zoom
 * 2 gives 20), and two end-text callbacks.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import kotlin.jvm.internal.Lambda

internal class AudioCutterViewSetupListener91(
    val view: AudioCutterView
) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() {
        view.binding.slider.adjustEnd(
            false,
            view.zoomFactor * 10.0f,
            AudioCutterViewOnEndTextAction1(view),
            AudioCutterViewOnEndTextAction2(view)
        )
    }
}
