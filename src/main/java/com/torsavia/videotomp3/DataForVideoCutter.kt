/*
 * Holds a file name, start and end times, width, height, a stable flag and a volume, and writes
 * them to a Parcel and reads them back so the values can pass between Android components.
 */
package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable

data class DataForVideoCutter(
    val fileName: String,
    val startTime: Long,
    val endTime: Long,
    val widthResolution: Int,
    val heightResolution: Int,
    val stable: Boolean,
    val volume: Float = 1f
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeInt(widthResolution)
        parcel.writeInt(heightResolution)
        // Stable travels as an int, 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (stable) 1 else 0)
        parcel.writeFloat(volume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataForVideoCutter> {
            override fun createFromParcel(parcel: Parcel): DataForVideoCutter {
                // Reads must follow the write order exactly; swapping the paired calls would mix
                // start with end or width with height.
                return DataForVideoCutter(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<DataForVideoCutter?> = arrayOfNulls(size)
        }

        val EMPTY = DataForVideoCutter("", 0, 0, 0, 0, false, 1f)
    }
}
