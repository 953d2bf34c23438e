/*
 * Models an aspect-ratio choice for a merge: selection state, a text key, integer width and
 * height, and a drawable id. It is Parcelable, with createFromParcel reading back in write order,
 * and DEFAULT is a preselected 16:9 entry.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.os.Parcel
import android.os.Parcelable

import com.top1.mp3.ringtones.ringtonemaker.R

data class MergeRatio(
    var selected: Boolean = false,
    val text: String,
    val ratioWidth: Int,
    val ratioHeight: Int,
    val icon: Int
) : Parcelable {

    fun correctText(): String {
        // Only the key ratio_11 shows as Original; any other ratio shows width:height, so 16 and 9
        // give 16:9.
        return if (text == "ratio_11") "Original" else "${ratioWidth}:${ratioHeight}"
    }

    /**
     * Multiplying by 1f forces float division, so 16 and 9 give about 1.78 rather than the integer
     * 1; a height of zero gives Infinity or NaN instead of throwing.
     */
    fun aspectRatio(): Float = ratioWidth * 1f / ratioHeight

    fun sameFile(mergeRatio: MergeRatio): Boolean {
        // Compares only width and height, ignoring selection, text and icon.
        return (mergeRatio.ratioWidth == this.ratioWidth) && (mergeRatio.ratioHeight == this.ratioHeight)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(if (selected) 1 else 0)
        out.writeString(text)
        out.writeInt(ratioWidth)
        out.writeInt(ratioHeight)
        out.writeInt(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MergeRatio> {
        override fun createFromParcel(parcel: Parcel): MergeRatio {
            return MergeRatio(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MergeRatio?> {
            return arrayOfNulls(size)
        }

        val DEFAULT =
            MergeRatio(true, "ratio_0", 16, 9, R.drawable.ratio_16_9)
    }
}
