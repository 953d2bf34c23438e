/*
 * Describes an online ringtone category and makes it Parcelable, with a ready-made category in
 * EMPTY. writeToParcel and createFromParcel must keep the same field order: id, title, folderSave,
 * imageUrl, then total.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.os.Parcel
import android.os.Parcelable

data class RingtoneCategoryOnline(
    val id: Int,
    val title: String,
    val folderSave: String,
    val imageUrl: String,
    val total: Int
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RingtoneCategoryOnline> = object : Parcelable.Creator<RingtoneCategoryOnline> {
            // Reads the fields back in the order writeToParcel wrote them; each !! throws if a
            // string comes back null.
            override fun createFromParcel(parcel: Parcel): RingtoneCategoryOnline {
                return RingtoneCategoryOnline(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RingtoneCategoryOnline?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Despite its name, EMPTY is a fully filled category with id 9 and total 10.
         */
        val EMPTY = RingtoneCategoryOnline(
            id = 9,
            title = "Popular",
            folderSave= "popmusic",
            imageUrl = "https://storage.example/v0/b/example-bucket/o/images%2Fpopular.png?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            total = 10
        )
    }

    /**
     * With total 10 this returns "Total: 10".
     */
    fun info():String{
        return "Total: %d".format(total)
    }
     override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(folderSave)
        out.writeString(imageUrl)
        out.writeInt(total)
    }

}
