/*
 * Handles the confirm action of the config dialog. It stores the chosen file name, speed index and
 * volume index on the activity. It then packs the activity's current cut settings into a
 * NewDataCutter, saves that as JSON in app preferences, and runs CutConvertingAction after an
 * interstitial.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.model.NewDataCutter

internal class AudioCutterConfigConfirm(
	private val activity: AudioCutterActivity,
) : (String, Int, Int) -> Unit {
	override fun invoke(
		fileName: String,
		speedPosition: Int,
		volumePosition: Int,
	) {
		activity.apply {
			currentSpeedIndex = speedPosition
			currentVolumeIndex = volumePosition
			// These three assignments must come first, because the NewDataCutter below reads
			// outputPath and both indices back from the activity.
			outputPath = fileName

			val dataCutter = NewDataCutter(
				fileName = outputPath,
				isTrimMiddle = isSelectionMode,
				inputAudioPath = path,
				duration = totalDuration,
				startTime = startPosition,
				endTime = endOffset,
				volume = volume.toFloat(),
				fadeIn = leftVolume,
				fadeOut = rightVolume,
				speed = speed.toDouble(),
				positionBitrate = currentVolumeIndex,
				positionFormat = currentSpeedIndex,
			)
			appPreference.dataCutter = JsonHelper.toJson2(dataCutter)
			showInterstitialThen(
				action = CutConvertingAction(activity),
			)
		}
	}
}
