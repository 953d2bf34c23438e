/*
 * Parcelable settings that wrap VocalRemoverData with a version and an update-or-hide flag. Every
 * instance falls into exactly one of three states: normal, force-update or hide.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.os.Parcel
import android.os.Parcelable

data class VocalRemoverParams(
    val vocal_remover_data: VocalRemoverData,
    val vocal_remover_version: Int,
    val vocal_remover_update_or_hide: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested data is written first, then the two ints; Creator must read them back in this
        // same order.
        vocal_remover_data.writeToParcel(parcel, flags)
        parcel.writeInt(vocal_remover_version)
        parcel.writeInt(vocal_remover_update_or_hide)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: version 2 with flag 1 forces an update, version 2 with flag 0 hides, and version 1
     * is normal whatever the flag.
     */
    fun isForceUpdate(): Boolean {
        return vocal_remover_update_or_hide == 1 && !isNormal()
    }

    fun isHide(): Boolean {
        return vocal_remover_update_or_hide != 1 && !isNormal()
    }

    fun isNormal(): Boolean {
        return vocal_remover_version == 1
    }

    class Creator : Parcelable.Creator<VocalRemoverParams> {
        override fun createFromParcel(parcel: Parcel): VocalRemoverParams {
            return VocalRemoverParams(
                VocalRemoverData.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VocalRemoverParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VocalRemoverParams> = Creator()

        /**
         * Version 1 makes the default normal, so neither force-update nor hide applies.
         */
        val DEFAULT = VocalRemoverParams(
            VocalRemoverData.DEFAULT,
            1,
            1
        )
    }
}
