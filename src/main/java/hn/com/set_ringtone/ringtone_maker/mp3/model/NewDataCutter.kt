/*
 * Holds the settings for one audio cut and carries them across Parcels. These are the input path,
 * output name, time range, volume, fades, speed, and positionBitrate and positionFormat. The
 * Parcel constructor reads back exactly the sequence writeToParcel writes, so any new field must
 * be added to both at the same point. EMPTY marks the absence of input, and isEmpty detects this
 * through the blank input path.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.os.Parcel
import android.os.Parcelable

data class NewDataCutter(
    val fileName: String,
    val isTrimMiddle: Boolean,
    val inputAudioPath: String,
    val duration: Long,
    val startTime: Long,
    val endTime: Long,
    val volume: Float,
    val fadeIn: Float,
    val fadeOut: Float,
    val speed: Double,
    val positionBitrate: Int,
    val positionFormat: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        fileName = parcel.readString()!!,
        isTrimMiddle = parcel.readInt() != 0,
        inputAudioPath = parcel.readString()!!,
        duration = parcel.readLong(),
        startTime = parcel.readLong(),
        endTime = parcel.readLong(),
        volume = parcel.readFloat(),
        fadeIn = parcel.readFloat(),
        fadeOut = parcel.readFloat(),
        speed = parcel.readDouble(),
        positionBitrate = parcel.readInt(),
        positionFormat = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fileName)
            // The Boolean is stored as 1 or 0, and any nonzero int reads back as true.
            writeInt(if (isTrimMiddle) 1 else 0)
            writeString(inputAudioPath)
            writeLong(duration)
            writeLong(startTime)
            writeLong(endTime)
            writeFloat(volume)
            writeFloat(fadeIn)
            writeFloat(fadeOut)
            writeDouble(speed)
            writeInt(positionBitrate)
            writeInt(positionFormat)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the speed exactly with 1.0, so a speed of 1.0 gives false and 1.0001 gives true.
     */
    fun isCreateTempFile() = speed != 1.0
    /**
     * Only inputAudioPath decides this, so an instance with a file name but an empty path still
     * counts as empty.
     */
    fun isEmpty() = inputAudioPath.isEmpty()


    companion object {
        // Speed is 1.0 here rather than 0, so EMPTY.isCreateTempFile() returns false while
        // EMPTY.isEmpty() returns true.
        val EMPTY = NewDataCutter(
            fileName = "",
            isTrimMiddle = false,
            inputAudioPath = "",
            duration = 0,
            startTime = 0,
            endTime = 0,
            volume = 0f,
            fadeIn = 0f,
            fadeOut = 0f,
            speed = 1.0,
            positionBitrate = 0,
            positionFormat = 0
        )

        @JvmField
        val CREATOR: Parcelable.Creator<NewDataCutter> = object : Parcelable.Creator<NewDataCutter> {
            override fun createFromParcel(parcel: Parcel): NewDataCutter {
                return NewDataCutter(parcel)
            }

            override fun newArray(size: Int): Array<NewDataCutter?> {
                return arrayOfNulls(size)
            }
        }
    }

}
