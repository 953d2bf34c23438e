/*
 * Starts playback once a MediaPlayer has finished preparing, for one of several host screens
 * picked by an integer mode. Each branch casts the activity to its screen type and, except for
 * mode 0, sizes the seek bar from the track duration the first time. Only if the screen raised its
 * play-request flag does a branch restart a progress timer and start the player, and all but mode
 * 0 also swap the icon to pause. Every branch clears that flag afterwards, so a later onPrepared
 * without a new request leaves the player idle. The mode must match the activity type or the cast
 * throws ClassCastException.
 */
package app.ringtone.callback

import android.media.MediaPlayer
import android.media.MediaPlayer.OnPreparedListener

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.BasePlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_booster.AudioBoosterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_player.AudioPlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_speed.AudioSpeedActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.download.DownloadActivity

import java.util.Timer

class PlaybackPreparedListener(
    private val activity: BaseActivity,
    private val mode: Int,
) : OnPreparedListener {

    // mode selects the kind of host activity
    override fun onPrepared(player: MediaPlayer?) {
        when (mode) {
            0 -> {
                (activity as BasePlayerActivity).apply {
                    // prepared works as a one-shot request: this block runs only when the screen
                    // set it true, and the assignment below resets it whether or not playback
                    // began.
                    if (prepared) {
                        progressTimer?.cancel()
                        // A cancelled java.util.Timer cannot take new tasks, so a fresh Timer is
                        // built each time, and cancelling the old one first keeps two update tasks
                        // from running side by side.
                        progressTimer = Timer()
                        // The first tick comes after 200 ms and then one every 100 ms, so the
                        // progress task runs ten times a second.
                        progressTimer?.scheduleAtFixedRate(
                            getProgressUpdateTask(),
                            200L,
                            100L
                        )
                        mediaPlayer?.start()
                    }
                    prepared = false
                }
            }
            1 -> {
                (activity as AudioBoosterActivity).apply {
                    // A max of 0 means the bar has not been sized yet, so the duration in
                    // milliseconds is copied only on the first preparation; player must be
                    // non-null here or the !! throws NullPointerException.
                    if (binding.seekBar.max == 0) {
                        binding.seekBar.max = player!!.duration
                    }
                    if (prepared) {
                        binding.ivPlay.setImageResource(R.drawable.ic_audio_pause)
                        timer?.cancel()
                        timer = Timer()
                        timer?.scheduleAtFixedRate(
                            getProgressUpdateTask(),
                            200L,
                            100L
                        )
                        mediaPlayer?.start()
                    }
                    prepared = false
                }
            }
            2 -> {
                (activity as AudioPlayerActivity).apply {
                    if (binding.seekBar.max == 0) {
                        binding.seekBar.max = player!!.duration
                    }
                    // This screen uses prepareRequested instead of prepared, in the same one-shot
                    // role.
                    if (prepareRequested) {
                        binding.ivPlay.setImageResource(R.drawable.ic_audio_pause)
                        progressTimer?.cancel()
                        progressTimer = Timer()
                        progressTimer?.scheduleAtFixedRate(
                            getProgressUpdateTask(),
                            200L,
                            100L
                        )
                        mediaPlayer?.start()
                    }
                    prepareRequested = false
                }
            }
            3 -> {
                (activity as AudioSpeedActivity).apply {
                    if (binding.seekBar.max == 0) {
                        binding.seekBar.max = player!!.duration
                    }
                    if (prepared) {
                        binding.ivPlay.setImageResource(R.drawable.ic_audio_pause)
                        progressTimer?.cancel()
                        progressTimer = Timer()
                        progressTimer?.scheduleAtFixedRate(
                            getProgressUpdateTask(),
                            200L,
                            100L
                        )
                        mediaPlayer?.start()
                    }
                    prepared = false
                }
            }
            else -> {
                (activity as DownloadActivity).apply {
                    // Only the download screen records readiness, and it does so before the
                    // request check, so the flag is set even when playback is not started.
                    playerReady = true
                    if (binding.seekBar.max == 0) {
                        binding.seekBar.max = player!!.duration
                    }
                    if (prepared) {
                        binding.ivPlay.setImageResource(R.drawable.ic_audio_pause)
                        timer?.cancel()
                        timer = Timer()
                        timer?.scheduleAtFixedRate(
                            getProgressUpdateTask(),
                            200L,
                            100L
                        )
                        mediaPlayer?.start()
                    }
                    prepared = false
                }
            }
        }
    }
}
