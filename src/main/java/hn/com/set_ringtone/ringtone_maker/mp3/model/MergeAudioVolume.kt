/*
 * Describes one video clip for a merge, with its audio flags and its start, end and total ints. It
 * travels between Android components as a Parcelable, so createFromParcel must read fields in
 * exactly the order writeToParcel writes them.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.os.Parcel
import android.os.Parcelable

data class MergeAudioVolume(
    val videoPath: String,
    val nameVideo: String,
    val haveAudio: Boolean,
    var checkedToVolume: Boolean,
    val start: Int,
    val end: Int,
    val total: Int
) : Parcelable {
    /**
     * Gives full volume 1F only when the clip has audio and is checked; any other combination
     * mutes it with 0F.
     */
    fun toVolume(): Float {
        return if (haveAudio && checkedToVolume) 1F else 0F
    }

    /**
     * Both booleans are stored as ints, 1 or 0, and read back by testing for a value other than 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoPath)
        out.writeString(nameVideo)
        out.writeInt(if (haveAudio) 1 else 0)
        out.writeInt(if (checkedToVolume) 1 else 0)
        out.writeInt(start)
        out.writeInt(end)
        out.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MergeAudioVolume> {
        override fun createFromParcel(parcel: Parcel): MergeAudioVolume {
            return MergeAudioVolume(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MergeAudioVolume?> {
            return arrayOfNulls(size)
        }
    }

}
