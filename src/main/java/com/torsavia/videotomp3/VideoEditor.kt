/*
 * Carries the settings of one video-to-audio job between Android components by flattening them
 * into a Parcel. writeToParcel writes the fields in constructor order, with the nested tag written
 * inline and the two flags written as ints. CREATOR reads them back in exactly that order, so
 * adding, removing or moving a field means changing both together. EMPTY supplies defaults for a
 * new job, and hasCover checks the cover file on disk.
 */
package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * Settings of one video-to-audio job: the part kept (startTime..endTime in ms, endTime 0 = to the
 * end), fades in seconds, volume (1f = as recorded), bitrate ("128k"), sample rate, channels,
 * output format, tags and cover. With isRetainFormatAndBitrate the source audio codec and bitrate
 * are kept.
 */
data class VideoEditor(
    val fileName: String,
    val videoEditorTag: VideoEditorTag,
    val startTime: Long,
    val endTime: Long,
    val frequency: Int,
    val channel: Int,
    val fadeIn: Float,
    val fadeOut: Float,
    val volume: Float,
    val bitrate: String,
    val formatValue: String,
    val formatExtension: String,
    val formatText: String,
    val duration: Long,
    val isRetainFormatAndBitrate: Boolean,
    val coverPath: String,
    val inputPath: String,
    val isOnlyLeftMuteAudio: Boolean = false
) : Parcelable {

    /**
     * Checks the disk on every call, so the result changes if the cover file is deleted later; a
     * blank path returns false without touching the file system.
     */
    fun hasCover(): Boolean = coverPath.isNotBlank() && File(coverPath).exists()

    /**
     * A Parcel holds values by position only, so this order is the contract that createFromParcel
     * reads against.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        // The tag goes into this same parcel, not as a separate Parcelable, so the reader must
        // rebuild it at this exact position with VideoEditorTag.CREATOR.
        videoEditorTag.writeToParcel(parcel, flags)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeInt(frequency)
        parcel.writeInt(channel)
        parcel.writeFloat(fadeIn)
        parcel.writeFloat(fadeOut)
        parcel.writeFloat(volume)
        parcel.writeString(bitrate)
        parcel.writeString(formatValue)
        parcel.writeString(formatExtension)
        parcel.writeString(formatText)
        parcel.writeLong(duration)
        // Written as 1 or 0 and read back as nonzero, so any nonzero int means true.
        parcel.writeInt(if (isRetainFormatAndBitrate) 1 else 0)
        parcel.writeString(coverPath)
        parcel.writeString(inputPath)
        // Written even though the property has a default, because the reader takes all eighteen
        // values by position.
        parcel.writeInt(if (isOnlyLeftMuteAudio) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoEditor> {
            // Each !! holds because every string property is non-nullable and so was written
            // non-null.
            override fun createFromParcel(parcel: Parcel): VideoEditor = VideoEditor(
                parcel.readString()!!,
                VideoEditorTag.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<VideoEditor>(size)
        }

        /**
         * endTime 0 means keep to the end of the file. isOnlyLeftMuteAudio takes its default
         * false, and hasCover is false because coverPath is blank.
         */
        val EMPTY = VideoEditor(
            "", VideoEditorTag.EMPTY, 0L, 0L, 44100, 2, 0f, 0f, 1f, "128k",
            "libmp3lame", "mp3", "MP3", 0L, false, "", ""
        )
    }

    // Whether the kept part is less than the whole file of fileDuration ms.
    fun hasCutter(fileDuration: Long): Boolean = startTime > 0 || endTime in 1 until fileDuration

    // The kept part as "mm:ss - mm:ss".
    fun formatTime(): String =
        formatDurationVideo(startTime, true) + " - " + formatDurationVideo(if (endTime > 0) endTime else duration, true)
}
