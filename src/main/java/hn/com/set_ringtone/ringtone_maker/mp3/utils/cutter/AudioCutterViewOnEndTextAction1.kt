package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import kotlin.jvm.internal.Lambda

/**
 * Runs after the end handle moved by a step: shows its new time, reports the
 * range and scrolls it into view.
 */
internal class AudioCutterViewOnEndTextAction1(
    val view: AudioCutterView
) : Lambda<Unit>(2), ((Float, Long) -> Unit) {
    override fun invoke(position: Float, time: Long) {
        view.updateTime(time, false, false)
        view.reportRange()
        AudioCutterViewSetupListener7(view).invoke()
    }
}
