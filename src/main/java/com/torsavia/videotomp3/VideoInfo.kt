package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable

/**
 * Video file facts read with ffprobe. width, height (as stored, before rotation), duration (ms)
 * and bitrate (bit/s) stay strings as probed; audioCodec is "" when the file has no audio.
 * volume is the playback/merge volume the merger screen sets (1f = as recorded).
 */
data class VideoInfo(
    val videoPath: String,
    val width: String,
    val height: String,
    val duration: String,
    val bitrate: String,
    val videoCodec: String,
    val audioCodec: String,
    val rotation: Int,
    val volume: Float = 1f
) : Parcelable {

    // Size as shown: width and height swap for a 90 or 270 degree rotation.
    val sizeVideo: Pair<Int, Int>
        get() = if (rotation % 180 != 0) Pair(height.stringToInt(), width.stringToInt())
        else Pair(width.stringToInt(), height.stringToInt())

    // The file has an audio stream that the engine can decode and encode again.
    val isAudioSupportEncode: Boolean
        get() = audioCodec.isNotBlank()

    /**
     * The line the cutter shows for an output of [width]x[height]: a stable (re-encoded) cut
     * scales the estimated size with the pixel count, a fast cut copies the streams.
     */
    fun formatVideoInfo(width: Int, height: Int, stable: Boolean, fileSize: Long): String {
        val pixels = this.width.stringToLong() * this.height.stringToLong()
        val size = if (stable && pixels > 0) fileSize * width * height / pixels else fileSize
        return "${width}x${height} - ${formatLength(size)}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoPath)
        parcel.writeString(width)
        parcel.writeString(height)
        parcel.writeString(duration)
        parcel.writeString(bitrate)
        parcel.writeString(videoCodec)
        parcel.writeString(audioCodec)
        parcel.writeInt(rotation)
        parcel.writeFloat(volume)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoInfo> {
            override fun createFromParcel(parcel: Parcel): VideoInfo = VideoInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat()
            )

            override fun newArray(size: Int) = arrayOfNulls<VideoInfo>(size)
        }

        val EMPTY = VideoInfo("", "", "", "", "", "", "", 0)
    }
}
