/*
 * Callback that pauses the mixer activity's playback when invoked.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

internal class PausePlaybackAction(val activity: AudioMixerActivity)
  : () -> Unit {
  override fun invoke() {
    activity.pausePlayback()
  }
}
