/*
 * Opens the fade-out dialog only when fadeOutMaxSeconds is above 0.5. Otherwise it shows a toast
 * whose text depends on isSelectionMode.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

internal class AudioCutterFadeOutCheck(
	private val activity: AudioCutterActivity,
) : () -> Unit {
	override fun invoke() {
		// The test is strict, so exactly 0.5 shows the toast.
		if (activity.fadeOutMaxSeconds > 0.5f) {
			activity.showFadeDialog(isFadeIn = false)
		} else {
			val message = if (!activity.isSelectionMode) {
				"The selection time is too short"
			} else {
				"End time is too short"
			}
			ToastUtil.showToast(activity, message)
		}
	}
}
