/*
 * Parcelable bundle of three strings (action, key, web) with a DEFAULT instance; the strings are
 * written and read in that fixed order.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.os.Parcel
import android.os.Parcelable

data class VocalRemoverData(
    val action: String,
    val key: String,
    val web: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(key)
        parcel.writeString(web)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VocalRemoverData> {
        /**
         * Reads in the order writeToParcel writes; a null string throws NullPointerException
         * through !!.
         */
        override fun createFromParcel(parcel: Parcel): VocalRemoverData {
            return VocalRemoverData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VocalRemoverData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VocalRemoverData> = Creator()

        val DEFAULT = VocalRemoverData(
            "watermark_video",
            "YOUR_API_KEY",
            "web"
        )
    }

}
