/*
 * Callback that smoothly scrolls the container to the slider's right position minus half the
 * handle width, keeping y at 0.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import kotlin.jvm.internal.Lambda

internal class AudioCutterViewSetupListener7(
    val view: AudioCutterView
) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() {
        val binding = view.binding
        binding.scrollView.smoothScrollTo(
            binding.slider.rightPosition.toInt() - (view.handleWidth() / 2),
            0
        )
    }
}
