/*
 * Converts between the stored VideoToMp3Entity record and the VideoEditor model in both
 * directions, folding the six tag fields into a VideoEditorTag one way and flattening them back
 * out the other way.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.database

import com.torsavia.videotomp3.VideoEditor
import com.torsavia.videotomp3.VideoEditorTag

/**
 * Arguments are positional, so each one must line up with the VideoEditor constructor order; the
 * literal 0 fills the slot after formatText.
 */
fun VideoToMp3Entity.toVideoEditor(): VideoEditor {
    return VideoEditor(
        fileName,
        VideoEditorTag(title, artist, album, trackNo, genre, year),
        startTime,
        endTime,
        frequency,
        channel,
        fadeInt,
        fadeOut,
        volume,
        bitrate,
        formatValue,
        formatExtension,
        formatText,
        0,
        isRetainFormatAndBitrate,
        coverPath,
        inputPath
    )
}

/**
 * The leading 0 and the trailing System.currentTimeMillis() are not taken from the editor, so
 * every conversion stamps the record with the time of the call.
 */
fun VideoEditor.toVideoToMp3Entity(): VideoToMp3Entity {
    return VideoToMp3Entity(
        0,
        fileName,
        videoEditorTag.title,
        videoEditorTag.artist,
        videoEditorTag.album,
        videoEditorTag.trackNo,
        videoEditorTag.genre,
        videoEditorTag.year,
        startTime,
        endTime,
        frequency,
        channel,
        fadeIn,
        fadeOut,
        volume,
        bitrate,
        formatValue,
        formatText,
        formatExtension,
        isRetainFormatAndBitrate,
        coverPath,
        inputPath,
        System.currentTimeMillis()
    )
}
