package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

internal class AudioCutterSeekBackStep(
	private val activity: AudioCutterActivity,
) : () -> Unit {
	override fun invoke() {
		// Steps backward; the step size is set by seekByStep, not here.
		activity.seekByStep(forward = false)
	}
}
