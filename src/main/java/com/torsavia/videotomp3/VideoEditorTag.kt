/*
 * Holds six text tags for a track and lets Android pass them between components as a Parcel.
 * writeToParcel and Creator.createFromParcel must use the same field order, since a Parcel stores
 * bare values with no names.
 */
package com.torsavia.videotomp3

import android.os.Parcel
import android.os.Parcelable

data class VideoEditorTag(
    val title: String,
    val artist: String,
    val album: String,
    val trackNo: String,
    val genre: String,
    val year: String
): Parcelable {
    // "Unknown" is treated as no genre
    val correctGenre: String get() = if (genre == "Unknown") "" else genre

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is title, artist, album, trackNo, genre, year, and createFromParcel must read them
     * back the same way.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            writeString(artist)
            writeString(album)
            writeString(trackNo)
            writeString(genre)
            writeString(year)
        }
    }

    class Creator : Parcelable.Creator<VideoEditorTag> {
        override fun createFromParcel(parcel: Parcel): VideoEditorTag {
            // Each !! throws if the Parcel yields a null string.
            return VideoEditorTag(
                title = parcel.readString()!!,
                artist = parcel.readString()!!,
                album = parcel.readString()!!,
                trackNo = parcel.readString()!!,
                genre = parcel.readString()!!,
                year = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideoEditorTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoEditorTag> = Creator()

        val EMPTY = VideoEditorTag("", "", "", "", "", "")
    }
}
