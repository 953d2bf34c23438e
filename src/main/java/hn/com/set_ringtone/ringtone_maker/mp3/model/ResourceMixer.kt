/*
 * Describes one mixer source: a path, a volume, and a start to endInclusive range. It moves
 * through Parcels via CREATOR, and both the writer and the reader use the field order path,
 * volume, start, endInclusive.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.os.Parcel
import android.os.Parcelable

data class ResourceMixer(
    val path: String,
    val volume: Float,
    val start: Long,
    val endInclusive: Long
) : Parcelable {
    /**
     * A null path string makes !! throw a NullPointerException instead of returning an instance.
     */
    constructor(parcel: Parcel) : this(
        path = parcel.readString()!!,
        volume = parcel.readFloat(),
        start = parcel.readLong(),
        endInclusive = parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(path)
            writeFloat(volume)
            writeLong(start)
            writeLong(endInclusive)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceMixer> = object : Parcelable.Creator<ResourceMixer> {
            override fun createFromParcel(parcel: Parcel): ResourceMixer {
                return ResourceMixer(parcel)
            }

            override fun newArray(size: Int): Array<ResourceMixer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
