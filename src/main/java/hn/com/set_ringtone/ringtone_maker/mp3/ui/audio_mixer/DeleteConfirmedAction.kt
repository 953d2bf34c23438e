/*
 * Runs once deletion is confirmed: it marks the activity as having a result, removes the selected
 * track, then pauses playback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

internal class DeleteConfirmedAction(val activity: AudioMixerActivity)
  : () -> Unit {

  override fun invoke() {
    activity.hasResult = true
    activity.binding.audioMixerView.run {
      removeAudio(RemoveAudioFileCallback(activity))
    }
    activity.pausePlayback()
  }
}
