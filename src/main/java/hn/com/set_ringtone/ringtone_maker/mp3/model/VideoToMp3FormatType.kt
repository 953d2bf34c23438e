package hn.com.set_ringtone.ringtone_maker.mp3.model

/**
 * Audio formats a video's sound can be saved as: rawName is the label shown, value the ffmpeg
 * audio encoder, extension the output file's extension.
 */
enum class VideoToMp3FormatType(val rawName: String, val value: String, val extension: String) {
    MP3("MP3", "libmp3lame", "mp3"),
    AAC("AAC", "aac", "aac"),
    WMA("WMA", "wmav2", "wma"),
    FLAC("FLAC", "flac", "flac"),
    WAV("WAV", "pcm_s16le", "wav"),
    AC3("AC3", "ac3", "ac3"),
    OGG("OGG", "libvorbis", "ogg")
}
