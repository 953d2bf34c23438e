/*
 * Top-level helpers for the model types. They include a fixed integer table, the greeting cards
 * and a lookup of a card by index, and a progress check for download state. They also map
 * extension text to audio or video format types and turn a video-to-mp3 format into a VideoEditor.
 * None of them keep shared state, so they can be called in any order.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.content.Context

import com.torsavia.videotomp3.VideoEditor
import com.top1.mp3.ringtones.ringtonemaker.R

val listOfWaveformDefault = intArrayOf(
    0, 1, 1, 2, 1, 2, 3, 4, 0, 5, 0, 4, 0, 0, 4, 3, 2, 4, 3, 3, 0, 0, 1, 0,
    1, 1, 1, 1, 0, 1, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
    0, 0, 0, 0, 0, 0, 0, 1, 2, 2, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 4, 6, 4, 4, 5,
    3, 4, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 2, 0, 2, 2, 0, 2, 2, 0, 2, 0,
    2, 0, 2, 2, 0, 1, 0, 0, 1, 0, 0, 0, 0, 1, 1, 0, 1, 0, 3, 3, 3, 2, 2, 4,
    4, 5
)

/**
 * Builds a new list on each call. The ids 0 to 4 equal the list positions, and getTodayFeeling
 * relies on that when it indexes by the receiver.
 */
fun getListOfTodayFeeling() = listOf(
    TodayFeeling(0, R.drawable.ic_good_day, R.drawable.img_good_day, "Have a good day!"),
    TodayFeeling(1, R.drawable.ic_yellow_day, R.drawable.img_yellow_day, "Happy Yellow day!"),
    TodayFeeling(2, R.drawable.ic_success, R.drawable.img_success, "Wishing you success!"),
    TodayFeeling(3, R.drawable.ic_stay_positive, R.drawable.img_stay_positive, "Stay positive!"),
    TodayFeeling(4, R.drawable.ic_never_give_up, R.drawable.img_never_give_up, "Never give up!"),
)

/**
 * Uses the receiver as a list index. An in-range value such as 2 gives the success card. Any value
 * outside 0..4, such as 7 or -1, gives a fallback with id 0, drawable ids of 0 and the app title
 * read from context.
 */
fun Int.getTodayFeeling(context: Context) = getListOfTodayFeeling().getOrElse(this) {
    TodayFeeling(0, 0, 0, context.getString(R.string.txt_title_app))
}

/**
 * Only DOWNLOADING returns true, and every other state hides progress.
 */
fun VocalDownloadState.isShowProgress(): Boolean {
    return this == VocalDownloadState.DOWNLOADING
}

/**
 * Compares the whole string exactly, case included, with each type's extension in the listed
 * order. Unknown or empty text falls back to MP3.
 */
fun String.toAudioFormatType(): AudioFormatType {
    return when (this) {
        AudioFormatType.WAV.extension -> AudioFormatType.WAV
        AudioFormatType.MP3.extension -> AudioFormatType.MP3
        AudioFormatType.AAC.extension -> AudioFormatType.AAC
        AudioFormatType.FLAC.extension -> AudioFormatType.FLAC
        AudioFormatType.WMA.extension -> AudioFormatType.WMA
        AudioFormatType.OGG.extension -> AudioFormatType.OGG
        AudioFormatType.AC3.extension -> AudioFormatType.AC3
        else -> AudioFormatType.MP3
    }
}

/**
 * Starts from VideoEditor.EMPTY, so every field except the format text, value and extension keeps
 * its EMPTY value.
 */
fun VideoToMp3FormatType.toVideoEditor() = VideoEditor.EMPTY.copy(
    formatText = this.rawName,
    formatValue = this.value,
    formatExtension = this.extension
)

/**
 * Works like the audio mapper, with an exact, case-sensitive match on each extension. Anything
 * unmatched, including an empty string, becomes MP4.
 */
fun String.toVideoFormatType(): VideoFormatType {
    return when (this) {
        VideoFormatType.MP4.extension -> VideoFormatType.MP4
        VideoFormatType.GB3.extension -> VideoFormatType.GB3
        VideoFormatType.MOV.extension -> VideoFormatType.MOV
        VideoFormatType.FLV.extension -> VideoFormatType.FLV
        VideoFormatType.MKV.extension -> VideoFormatType.MKV
        VideoFormatType.AVI.extension -> VideoFormatType.AVI
        VideoFormatType.M4V.extension -> VideoFormatType.M4V
        VideoFormatType.MTS.extension -> VideoFormatType.MTS
        VideoFormatType.M2TS.extension -> VideoFormatType.M2TS
        VideoFormatType.TS.extension -> VideoFormatType.TS
        else -> VideoFormatType.MP4
    }
}
