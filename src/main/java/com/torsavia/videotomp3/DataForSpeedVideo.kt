/*
 * Bundles a mute flag, a speed factor and a VideoInfo into a Parcelable. The VideoInfo is written
 * inline after the flag and speed, so its own writeToParcel and CREATOR must stay symmetric for
 * this read order to work.
 */
package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable

data class DataForSpeedVideo(val isMute: Boolean, val speed: Float, val videoInfo: VideoInfo) :
    Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DataForSpeedVideo> = Creator()

        val EMPTY = DataForSpeedVideo(true, 1.0f, VideoInfo.EMPTY)
    }

    class Creator : Parcelable.Creator<DataForSpeedVideo> {

        override fun createFromParcel(parcel: Parcel): DataForSpeedVideo {
            return DataForSpeedVideo(
                parcel.readInt() != 0,
                parcel.readFloat(),
                videoInfo = VideoInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DataForSpeedVideo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as 1 or 0 and read back with nonzero meaning true, so 1 restores
        // isMute as true.
        out.writeInt(if (isMute) 1 else 0)
        out.writeFloat(speed)
        videoInfo.writeToParcel(out, flags)
    }
}
