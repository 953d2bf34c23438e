/*
 * Packs the settings for an audio merge job (a command string, frequency, bitrate, total duration
 * and a list of paths) into a Parcelable so it can pass between Android components. writeToParcel
 * and Creator.createFromParcel must handle the fields in the same order. EMPTY gives defaults of
 * 44100 and 128000 with no paths.
 */
package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable

data class DataForMergeAudio(
    val command: String,
    val frequency: Int,
    val bitrate: Int,
    val durationTotal: Long,
    val listPath: List<String>
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DataForMergeAudio> = Creator()

        val EMPTY = DataForMergeAudio("", 44100, 128000, 0, listOf())
    }

    class Creator : Parcelable.Creator<DataForMergeAudio> {

        override fun createFromParcel(parcel: Parcel): DataForMergeAudio {
            // Reads the fields in exactly the order writeToParcel writes them. The !! calls throw
            // if the parcel holds a null string or list.
            return DataForMergeAudio(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<DataForMergeAudio?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(command)
        out.writeInt(frequency)
        out.writeInt(bitrate)
        out.writeLong(durationTotal)
        out.writeStringList(listPath)
    }
}
