package hn.com.set_ringtone.ringtone_maker.mp3.model

/**
 * Audio output formats, each with the file extension it is written under.
 */
enum class AudioFormatType(val extension: String) {
    MP3("mp3"),
    AAC("aac"),
    WMA("wma"),
    FLAC("flac"),
    WAV("wav"),
    AC3("ac3"),
    OGG("ogg")
}
