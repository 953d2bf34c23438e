package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable

/**
 * Audio stream facts read with ffprobe. Numbers stay strings as probed: bitrate in bit/s,
 * frequency in Hz, duration in milliseconds; "" when unknown.
 */
data class AudioInfo(
    val codec: String,
    val bitrate: String,
    val frequency: String,
    val channels: String,
    val duration: String
) : Parcelable {

    // e.g. "128 kbps"; "" when the bitrate is unknown.
    val audioBitrateText: String
        get() = stringToLong(bitrate, -1L).let { if (it > 0) "${it / 1000} kbps" else "" }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codec)
        parcel.writeString(bitrate)
        parcel.writeString(frequency)
        parcel.writeString(channels)
        parcel.writeString(duration)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioInfo> {
            override fun createFromParcel(parcel: Parcel): AudioInfo = AudioInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AudioInfo>(size)
        }

        val EMPTY = AudioInfo("", "", "", "", "")
    }
}
