/*
 * Holds one mode entry for display: two texts, a drawable resource id, two ad flags, a ModeType
 * and a toast text. It can be passed between Android components as a Parcel. writeToParcel and the
 * Parcel constructor must list the fields in the same order, because Parcel values are read back
 * by position. CREATOR rebuilds instances through that constructor, and DEFAULT is a ready-made
 * TUTORIAL entry.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.os.Parcel
import android.os.Parcelable
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen.ModeType

data class ModeData2025(
    val text1: String,
    val text2: String,
    val image: Int,
    val isShowAd: Boolean,
    val adsWithMedia: Boolean,
    val modeType: ModeType,
    val textToast: String
) : Parcelable {

    /**
     * Each read must match the write at the same position. A null string makes !! throw. The enum
     * is restored with valueOf, which throws IllegalArgumentException for a name that no ModeType
     * constant has.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        ModeType.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(text1)
            writeString(text2)
            writeInt(image)
            // Booleans travel as ints, 1 or 0. The reader treats any nonzero int as true.
            writeInt(if (isShowAd) 1 else 0)
            writeInt(if (adsWithMedia) 1 else 0)
            writeString(modeType.name)
            writeString(textToast)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val DEFAULT = ModeData2025(
            text1 = "Hello",
            text2 = "Nice to meet you!",
            image = R.drawable.new_night_mode,
            isShowAd = true,
            adsWithMedia = true,
            modeType = ModeType.TUTORIAL,
            textToast = "This is Night mode"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ModeData2025> = object : Parcelable.Creator<ModeData2025> {
            override fun createFromParcel(parcel: Parcel): ModeData2025 {
                return ModeData2025(parcel)
            }

            override fun newArray(size: Int): Array<ModeData2025?> {
                return arrayOfNulls(size)
            }
        }
    }
}
