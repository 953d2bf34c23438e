/*
 * Models an output resolution choice: selection state, an id key, a current width and height, a
 * second width and height pair, and label text. update changes only the first pair, and getWidth,
 * getHeight, title and sameFile all read that first pair. It is Parcelable, with fields read back
 * in write order, and DEFAULT is a selected 1280 by 720 entry.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.os.Parcel
import android.os.Parcelable

data class MergeResolution(
    var selected: Boolean = false,
    val idText: String,
    var resolutionWidth: Int,
    var resolutionHeight: Int,
    var resolutionWidth2: Int,
    var resolutionHeight2: Int,
    val text: String
) : Parcelable {

    fun getHeight(): Int = resolutionHeight

    fun getWidth(): Int = resolutionWidth

    fun sameFile(mergeRatio: MergeResolution): Boolean {
        // Two options match when their current sizes match, even if their second pairs, ids or
        // labels differ.
        return (mergeRatio.resolutionWidth == this.resolutionWidth) && (mergeRatio.resolutionHeight == this.resolutionHeight)
    }

    fun title(): String {
        // For example, 1280 and 720 give "1280 x 720".
        return "$resolutionWidth x $resolutionHeight"
    }

    /**
     * Leaves resolutionWidth2 and resolutionHeight2 as they were set at construction.
     */
    fun update(resolutionWidth: Int, resolutionHeight: Int) {
        this.resolutionWidth = resolutionWidth
        this.resolutionHeight = resolutionHeight
    }

    /**
     * Writes seven fields with the boolean as 1 or 0; createFromParcel must read them in this same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (selected) 1 else 0)
        out.writeString(idText)
        out.writeInt(resolutionWidth)
        out.writeInt(resolutionHeight)
        out.writeInt(resolutionWidth2)
        out.writeInt(resolutionHeight2)
        out.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MergeResolution> {
        override fun createFromParcel(parcel: Parcel): MergeResolution {
            return MergeResolution(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MergeResolution?> {
            return arrayOfNulls(size)
        }

        val DEFAULT = MergeResolution(true, "resolution_1", 1280, 720, 1280, 720, "720P Recommend")
    }
}
