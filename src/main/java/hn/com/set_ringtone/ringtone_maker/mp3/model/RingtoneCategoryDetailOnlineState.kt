/*
 * Pairs an online sound with its download folder, local file path and a mutable downloaded flag.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

data class RingtoneCategoryDetailOnlineState(
    val ringtoneCategoryDetailOnline: RingtoneCategoryDetailOnline,
    var downloaded : Boolean,
    val folderSave: String,
    val pathFileDownloaded: String
){
    /**
     * Returns the local file path once downloaded is set, otherwise the sound's URL, so the result
     * can change after construction.
     */
    fun getCorrectPath(): String {
        return if(downloaded) pathFileDownloaded else ringtoneCategoryDetailOnline.soundUrl
    }

    fun getDownloadName(): String {
        return "$folderSave/${ringtoneCategoryDetailOnline.soundName}"
    }
}
