/*
 * Fills the preview dialog's seek bar range and duration label once its MediaPlayer finishes
 * preparing. Mode 0 only fills those views. Every other mode fills them and starts playback plus
 * the dialog's timer only while shouldAutoPlay is set, then clears that flag.
 */
package app.compat2

import android.media.MediaPlayer
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.PreviewAudioDialog

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.formatMinSec

class PreviewPreparedListener(
    val dialog: PreviewAudioDialog,
    val mode: Int,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        when (mode) {
            // Only shows the duration of the prepared track
            0 -> {
                // The seek bar counts whole seconds, so a 95,500 ms track gives a max of 95; the
                // toLong().toInt() round trip leaves the value unchanged.
                dialog.binding.seekBar.max = mediaPlayer.duration.toLong().toInt() / 1000
                dialog.binding.tvDuration.text = mediaPlayer.duration.formatMinSec()
            }
            // Shows the duration and starts playback once if it was requested
            1 -> {
                if (dialog.shouldAutoPlay) {
                    dialog.binding.seekBar.max = mediaPlayer.duration.toLong().toInt() / 1000
                    dialog.binding.tvDuration.text = mediaPlayer.duration.formatMinSec()
                    dialog.mediaPlayer?.start()
                    dialog.startPlaybackTimer()
                }
                // This is cleared even when autoplay did not run, so only a prepare that finds the
                // flag already set can start playback.
                dialog.shouldAutoPlay = false
            }
            else -> {
                if (dialog.shouldAutoPlay) {
                    dialog.binding.seekBar.max = mediaPlayer.duration.toLong().toInt() / 1000
                    dialog.binding.tvDuration.text = mediaPlayer.duration.formatMinSec()
                    dialog.mediaPlayer?.start()
                    dialog.startPlaybackTimer()
                }
                dialog.shouldAutoPlay = false
            }
        }
    }
}
