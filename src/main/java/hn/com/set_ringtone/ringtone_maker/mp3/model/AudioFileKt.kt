/*
 * Extension helpers turn AudioFile lists into per-folder summaries and a file into a
 * RingtoneEntity. They also classify ToolType values: which tools are hidden, which pick videos,
 * single versus multiple selection, the output filename prefix and the selection limits for the
 * regular and pro tiers.
 */
@file:JvmName("AudioFileKt")

package hn.com.set_ringtone.ringtone_maker.mp3.model

import hn.com.set_ringtone.ringtone_maker.mp3.database.RingtoneEntity
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType.*

fun List<AudioFile>.toFolderAudio(): List<FolderAudio> {

    if (this.isEmpty()) return emptyList()

    val list = ArrayList<FolderAudio>()

    // groupBy keeps the order of first appearance. Each folder takes its path and dateAdded from
    // its first file, so three files with parentName "Music" become one FolderAudio with a count
    // of 3.
    this.groupBy { it.parentName }.forEach {
        list.add(FolderAudio(it.key, it.value.first().pathFolder, it.value.size, it.value.first().dateAdded))
    }

    return list

}

/**
 * Only the content Uri and the given type come from the file; id, name and saveAt are copied from
 * RingtoneEntity.EMPTY.
 */
fun AudioFile.toRingtoneEntity(type: Int): RingtoneEntity {
    return RingtoneEntity(
        RingtoneEntity.EMPTY.id,
        this.contentUri.toString(),
        RingtoneEntity.EMPTY.name,
        type,
        RingtoneEntity.EMPTY.saveAt
    )
}

/**
 * toolTypeAvailable filters out every constant listed here.
 */
val ToolType.isUnAvailable: Boolean
    get() {
        return this == VOCAL_REMOVER
                ||this == AUDIO_REVERSE
                || this == RECORDER
                || this == VOICE_CHANGER
                || this == TEXT_TO_AUDIO
                || this == AUDIO_COMPRESSOR
                || this == SET_RINGTONE
                ||  this == SET_CONTACT
                ||  this == EXPORTED_FILE
                || this==MULTIPLE_VIDEO_TO_MP3
    }


/**
 * True for the five video-editing tools plus VIDEO_TO_MP3, which takes video input although
 * isTypeVideo excludes it.
 */
val ToolType.isOpenSelectVideo: Boolean
    get() {
        return this.isTypeVideo || this == VIDEO_TO_MP3
    }

fun toolTypeAvailable(): List<ToolType> {
    // Hidden tools are removed first, and the rest are ordered by ascending priority.
    return ToolType.entries.filterNot { it.isUnAvailable }.sortedBy {
        it.priority
    }
}

/**
 * isTypeSingleSelect is defined as the negation of this list.
 */
val ToolType.isTypeMultipleSelect: Boolean
    get() {
        return this == MERGER
                || this == MIXER
                || this == AUDIO_CONVERTER
                || this == AUDIO_COMPRESSOR
                || this == AUDIO_REVERSE
                || this==VIDEO_CONVERTER
                || this==VIDEO_MERGER
                || this==VIDEO_TO_MP3
    }

val ToolType.isTypeVideo: Boolean
    get() {
        return this == VIDEO_SPEED
                || this == VIDEO_COMPRESSOR
                || this == VIDEO_CONVERTER
                || this == VIDEO_CUTTER
                || this == VIDEO_MERGER
    }


val ToolType.isMergeOrMix: Boolean
    get() {
        return this == MERGER
                || this == MIXER
                || this == VIDEO_MERGER

    }


/**
 * Any action other than the four listed maps to ALL.
 */
fun ActionAudioType.toRingtoneSelectType(): RingtoneSelectType {
    return when (this) {
        ActionAudioType.SET_RINGTONE -> RingtoneSelectType.RINGTONE
        ActionAudioType.SET_ALARM -> RingtoneSelectType.ALARM
        ActionAudioType.SET_NOTIFICATION -> RingtoneSelectType.NOTIFICATION
        ActionAudioType.SET_CONTACT -> RingtoneSelectType.CONTACT
        else -> RingtoneSelectType.ALL
    }
}

val ToolType.isTypeSingleSelect: Boolean
    get() {
        return !this.isTypeMultipleSelect
    }


/**
 * Constants without a case, such as VOLUME's neighbours AUDIO_REVERSE or RECORDER, fall back to
 * "File".
 */
fun ToolType.toPrefix(): String {
    return when (this) {
        MERGER -> "Merger"
        MIXER -> "Mixer"
        AUDIO_CONVERTER -> "Converter"
        VIDEO_CONVERTER->"VideoConverter"
        VIDEO_TO_MP3->"Video To Mp3"
        CUTTER -> "Cutter"
        VOLUME -> "Volume"
        VIDEO_COMPRESSOR -> "VideoCompressor"
        VIDEO_SPEED -> "VideoSpeed"
        VOICE_CHANGER -> "VoiceChanger"
        TEXT_TO_AUDIO -> "VoiceChanger"
        VOCAL_REMOVER -> "VocalRemover"
        SET_RINGTONE -> "Ringtone"
        VIDEO_CUTTER -> "VideoCutter"
        VIDEO_MERGER -> "Merger"
        else -> "File"
    }
}

/**
 * Limits in the pro tier. For example, MERGER rises from 5 to 10 while MIXER stays at 4, and every
 * unlisted tool allows one file.
 */
fun ToolType.maxFileSelectProVersion(): Int {
    return when (this) {
        MERGER -> 10
        AUDIO_CONVERTER -> 10
        VIDEO_CONVERTER -> 15
        VIDEO_MERGER -> 10
        MIXER -> 4
        VIDEO_TO_MP3->15
        else -> 1
    }
}
/**
 * Limits in the regular tier, for example VIDEO_CONVERTER 5 against 15 in pro. Unlisted tools,
 * including multi-select ones such as AUDIO_COMPRESSOR, are limited to one file.
 */
fun ToolType.maxFileSelect(): Int {
    return when (this) {
        MERGER -> 5
        VIDEO_MERGER -> 5
        VIDEO_TO_MP3 -> 5
        AUDIO_CONVERTER -> 4
        VIDEO_CONVERTER -> 5
        MIXER -> 4
        else -> 1
    }
}
