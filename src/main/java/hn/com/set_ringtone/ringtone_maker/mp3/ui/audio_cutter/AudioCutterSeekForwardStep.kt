package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

internal class AudioCutterSeekForwardStep(
	private val activity: AudioCutterActivity,
) : () -> Unit {
	override fun invoke() {
		// Steps forward; the step size is set by seekByStep, not here.
		activity.seekByStep(forward = true)
	}
}
