package hn.com.set_ringtone.ringtone_maker.mp3.model

/**
 * Video output formats, each with the file extension it is written under; GB3 is 3GP.
 */
enum class VideoFormatType(val extension: String) {
    MP4("mp4"),
    GB3("3gp"),
    MOV("mov"),
    FLV("flv"),
    MKV("mkv"),
    AVI("avi"),
    M4V("m4v"),
    MTS("mts"),
    M2TS("m2ts"),
    TS("ts")
}
