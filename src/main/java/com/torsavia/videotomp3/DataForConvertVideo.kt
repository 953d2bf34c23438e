/*
 * Pairs a target extension with a VideoInfo as a Parcelable, writing the string first and the
 * nested VideoInfo inline after it.
 */
package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable

data class DataForConvertVideo(val newExtension: String, val videoInfo: VideoInfo) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(newExtension)
        videoInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataForConvertVideo> {
            override fun createFromParcel(parcel: Parcel): DataForConvertVideo {
                // Arguments are evaluated left to right, so the string is read before VideoInfo,
                // matching writeToParcel's order; a null string makes the !! throw.
                return DataForConvertVideo(parcel.readString()!!, VideoInfo.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int) = arrayOfNulls<DataForConvertVideo>(size)
        }
        val EMPTY = DataForConvertVideo("", VideoInfo.EMPTY)
    }
}
