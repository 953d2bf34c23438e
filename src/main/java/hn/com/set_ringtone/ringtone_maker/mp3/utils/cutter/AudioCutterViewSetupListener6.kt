/*
 * Callback that smoothly scrolls the view's horizontal scroll container so the slider's left
 * position sits 36 dp from the left edge.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import kotlin.jvm.internal.Lambda

internal class AudioCutterViewSetupListener6(
    val view: AudioCutterView
) : Lambda<Unit>(0), (() -> Unit) {
    override fun invoke() {
        val binding = view.binding
        // The float position is truncated to Int before the dp offset is subtracted, and the y
        // offset stays 0.
        binding.scrollView.smoothScrollTo(
            binding.slider.leftPosition.toInt() - 36f.dpToPx(),
            0
        )
    }
}
