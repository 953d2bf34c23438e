/*
 * Pairs a ToolType with a file path and passes the pair through Parcels. The order is the enum
 * name first, then the path.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.os.Parcel
import android.os.Parcelable

data class ResultData(
    val toolType: ToolType,
    val filePath: String
) : Parcelable {
    /**
     * The enum comes back through valueOf. A name that matches no ToolType constant throws
     * IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        toolType = ToolType.valueOf(parcel.readString()!!),
        filePath = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(toolType.name)
        parcel.writeString(filePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultData> = object : Parcelable.Creator<ResultData> {
            override fun createFromParcel(parcel: Parcel): ResultData {
                return ResultData(parcel)
            }

            override fun newArray(size: Int): Array<ResultData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
