/*
 * Restarts from the beginning: it pauses, scrolls the mixer view back to x = 0, then restarts the
 * position watcher.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

internal class ResetScrollAction(val activity: AudioMixerActivity)
  : Function0<Unit> {

  override fun invoke() {
    activity.pausePlayback()
    activity.binding.audioMixerView.binding.scrollView.scrollX = 0
    activity.startPositionWatcher()
  }
}
