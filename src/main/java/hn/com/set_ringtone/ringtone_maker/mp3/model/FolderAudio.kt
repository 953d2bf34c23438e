/*
 * Parcelable audio folder entry with its name, path, item count and date added.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FolderAudio(
    val nameFolder: String,
    val pathNameFolder: String,
    val length: Int,
    val dateAdded: Long
) : Parcelable {

    companion object {
        /**
         * ALL has blank strings and zeros, so it equals any entry built from those values.
         */
        val ALL = FolderAudio(
            nameFolder = "",
            pathNameFolder = "",
            length = 0,
            dateAdded = 0
        )
    }
}
