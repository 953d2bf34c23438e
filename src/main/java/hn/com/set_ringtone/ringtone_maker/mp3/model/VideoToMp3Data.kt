/*
 * Groups an audio file, its VideoEditor and a mutable output-format label.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import com.torsavia.videotomp3.VideoEditor

data class VideoToMp3Data(
    val audioFile: AudioFile,
    val videoEditor: VideoEditor,
    var audioFormatText: String,
)
