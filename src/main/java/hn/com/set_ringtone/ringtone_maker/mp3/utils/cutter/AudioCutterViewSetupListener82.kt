/*
 * Callback that calls the slider's adjustStart with true, a step of ten times the zoom factor
 * (zoom 1.5 gives 15), and two start-text callbacks.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import kotlin.jvm.internal.Lambda

internal class AudioCutterViewSetupListener82(
    val view: AudioCutterView
) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() {
        view.binding.slider.adjustStart(
            true,
            view.zoomFactor * 10.0f,
            AudioCutterViewOnStartTextAction1(view),
            AudioCutterViewOnStartTextAction2(view)
        )
    }
}
