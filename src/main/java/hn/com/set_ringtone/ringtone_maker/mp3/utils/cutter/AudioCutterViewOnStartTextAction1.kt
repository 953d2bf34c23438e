package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import kotlin.jvm.internal.Lambda

/**
 * Runs after the start handle moved by a step: shows its new time, reports the
 * range and scrolls it into view.
 */
internal class AudioCutterViewOnStartTextAction1(
    val view: AudioCutterView
) : Lambda<Unit>(2), ((Float, Long) -> Unit) {
    override fun invoke(position: Float, time: Long) {
        view.updateTime(time, true, false)
        view.reportRange()
        AudioCutterViewSetupListener6(view).invoke()
    }
}
