/*
 * Once the cutter's player is prepared, records its duration and posts the waveform load to the
 * main thread the first time, then seeks to the start of playback.
 */
package app.cutter

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter.AudioCutterActivity

class CutterPreparedListener(
    private val activity: AudioCutterActivity,
    private val player: MediaPlayer,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
            activity.run {
                // A totalDuration of 0 marks the first preparation; later preparations skip the
                // waveform load.
                if (totalDuration == 0L) {
                    totalDuration = player.duration.toLong()
                    Handler(Looper.getMainLooper()).post(CutterUpdateTask(this,0))
                }
                // Selection mode starts at 0 because CutterUpdateTask skips over the selected
                // range there.
                val startMs = if (isSelectionMode) 0L else startPosition
                mediaPlayer?.let { AudioCutterActivity.seekTo(it, startMs) }
            }

    }
}
