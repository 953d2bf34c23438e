/*
 * Parcelable video folder entry holding its first video, parent name, video count and an
 * all-videos flag.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FolderVideo(
    val firstVideo: String,
    val parentName: String,
    val length: Int,
    val isAllVideo: Boolean,
) : Parcelable {
    /**
     * Joins name and count, so parentName "Camera" with length 3 gives "Camera(3)".
     */
    val folderName: String get() = String.format("%s(%d)", parentName, length)

    companion object {
        val ALL = FolderVideo(
            parentName = "",
            firstVideo = "",
            isAllVideo = true,
            length = 0,
        )
    }
}
