package hn.com.set_ringtone.ringtone_maker.mp3.model

/**
 * Where a vocal-remover result download stands.
 */
enum class VocalDownloadState {
    NO_START,
    DOWNLOADING,
    SUCCESS,
    FAIL,
    COMPLETE,
    ERROR
}
