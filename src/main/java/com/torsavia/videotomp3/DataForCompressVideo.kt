/*
 * Carries one compress job's settings as a Parcelable so they can cross Android component
 * boundaries, with VideoInfo written inline after the four plain fields.
 */
package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable

data class DataForCompressVideo(val fileName: String, val newWidth: Int, val newHeight: Int, val percentScale: Int, val videoInfo: VideoInfo) : Parcelable {

    /**
     * The field order here is the wire format: createFromParcel reads the same sequence, so
     * reordering or adding a field must change both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeInt(newWidth)
        parcel.writeInt(newHeight)
        parcel.writeInt(percentScale)
        videoInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataForCompressVideo> {
            override fun createFromParcel(parcel: Parcel): DataForCompressVideo {
                val fileName = parcel.readString()!!
                val newWidth = parcel.readInt()
                val newHeight = parcel.readInt()
                val percentScale = parcel.readInt()
                // This must come last, because VideoInfo continues reading from where the ints
                // left the parcel's position.
                val videoInfo = VideoInfo.CREATOR.createFromParcel(parcel)
                return DataForCompressVideo(fileName, newWidth, newHeight, percentScale, videoInfo)
            }

            override fun newArray(size: Int) = arrayOfNulls<DataForCompressVideo>(size)
        }
        val EMPTY = DataForCompressVideo("", 0, 0, 1, VideoInfo.EMPTY)
    }
}
