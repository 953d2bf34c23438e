/*
 * Once the merger's player is prepared, starts it from seekPosition and switches the activity's
 * play icon to the playing state.
 */
package app.merger2

import android.media.MediaPlayer
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_merger.AudioMergerActivity

class MergerPreparedListener(
    private val seekPosition: Int,
    private val activity: AudioMergerActivity,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.seekTo(seekPosition)
        mp.start()
        activity.updatePlayIcon(true)
    }

}
