/*
 * Runnable for the audio cutter: giv 0 loads the waveform, and any other value syncs the cutter
 * view's progress with the player and keeps playback inside or outside the selected range.
 */
package app.cutter

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter.AudioCutterActivity

class CutterUpdateTask(
    private val activity: AudioCutterActivity,
    private val giv: Int,
) : Runnable {

    override fun run() {
        when (giv) {
            0 -> activity.loadAudioWaveform()
            else -> {
                val currentPosition = activity.mediaPlayer!!.currentPosition
                activity.binding.audioCutterView.setProgress(currentPosition.toLong())
                if (!activity.isSelectionMode) {
                    // Outside selection mode, playback stays in startPosition up to endOffset:
                    // reaching endOffset pauses and rewinds to startPosition.
                    if (currentPosition >= activity.endOffset) {
                        activity.pausePlayback()
                        activity.mediaPlayer?.let { AudioCutterActivity.seekTo(it, activity.startPosition) }
                    }
                } else {
                    val position = activity.mediaPlayer?.currentPosition.orZero().toLong()
                    // Playback inside the selected range jumps just past its end
                    if (activity.startPosition <= position && position < activity.endOffset) {
                        // The extra 10 ms keeps the next tick from matching the range again, e.g.
                        // range 2000 to 5000 with position 3000 jumps to 5010, which fails
                        // position < 5000.
                        activity.mediaPlayer?.let { AudioCutterActivity.seekTo(it, activity.endOffset + 10L) }
                        activity.mediaPlayer?.start()
                    }
                }
            }
        }

    }
}
