/*
 * Reacts to the end of MediaPlayer playback for one of several host screens, chosen by an integer
 * mode fixed at construction. Each branch casts the shared activity to the expected screen type.
 * Most branches only cancel that screen's progress timer so the seek bar stops updating. The
 * cutter also puts the play icon back, the base player also notifies its playback listener, and
 * the merger starts the next item instead. The mode must match the activity passed in, or the cast
 * throws ClassCastException.
 */
package app.ringtone.callback

import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.BasePlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_booster.AudioBoosterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter.AudioCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_merger.AudioMergerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_player.AudioPlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_speed.AudioSpeedActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.download.DownloadActivity

class PlaybackCompletionListener(
    private val activity: BaseActivity,
    private val mode: Int,
) : OnCompletionListener {

    // mode selects the kind of host activity
    override fun onCompletion(player: MediaPlayer?) {
        // Mode numbers here do not line up with PlaybackPreparedListener: AudioPlayerActivity is 4
        // here but 2 there, and AudioSpeedActivity is 5 here but 3 there.
        when (mode) {
            0 -> {
                (activity as BasePlayerActivity).apply {
                    progressTimer?.cancel()
                    playbackListener?.onPlaybackCompleted()
                }
            }
            1 -> {
                (activity as AudioBoosterActivity).apply {
                    timer?.cancel()
                }
            }
            2 -> {
                (activity as AudioCutterActivity).apply {
                    binding.ivPlay.setImageResource(R.drawable.ic_play_sound)
                    progressTimer?.cancel()
                }
            }
            3 -> {
                (activity as AudioMergerActivity).apply {
                    // Play the next item of the list, if there is one
                    binding.seekBar.apply {
                        // When getNextItemUri returns null, nothing new is played and the merger
                        // stops after the last item.
                        getNextItemUri()?.let {
                            playAudio(it, 0)
                        }
                    }
                }
            }
            4 -> {
                (activity as AudioPlayerActivity).apply {
                    progressTimer?.cancel()
                }
            }
            5 -> {
                (activity as AudioSpeedActivity).apply {
                    progressTimer?.cancel()
                }
            }
            else -> {
                (activity as DownloadActivity).apply {
                    // Any mode outside 0 to 5, including negative values, lands in this
                    // download-screen branch.
                    timer?.cancel()
                }
            }
        }
    }
}
