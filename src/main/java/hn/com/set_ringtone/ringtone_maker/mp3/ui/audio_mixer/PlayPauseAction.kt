/*
 * Toggles playback: when not playing it starts the position watcher, otherwise it pauses playback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

internal class PlayPauseAction(val activity: AudioMixerActivity) : Function0<Unit> {
  override fun invoke() {
    if (!activity.isPlaying) activity.startPositionWatcher() else activity.pausePlayback()
  }
}
