/*
 * Holds an audio format name, its bitrate text and a flag to skip encoding, with an all-blank
 * EMPTY default.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

data class AudioFormatData(
    val audioFormat : String,
    val audioBitrate : String,
    val noEncodeAudio : Boolean
) {
    companion object {
        val EMPTY = AudioFormatData("", "", false)
    }
}
