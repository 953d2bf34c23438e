/*
 * Mutable state of one mixer track: source file, trim range, player, volume and a waveform list
 * seeded with eight zeros.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import android.media.MediaPlayer

data class MixerPlayer(
    val id: Int,
    var name: String,
    var path: String,
    var duration: Long,
    var durationRange: LongRange,
    var mediaPlayer: MediaPlayer?,
    val waveformValue: MutableList<Int> = mutableListOf(0, 0, 0, 0, 0, 0, 0, 0),
    var volume: Float = 1f
)
