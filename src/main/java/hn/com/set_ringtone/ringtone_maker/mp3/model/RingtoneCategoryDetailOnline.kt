/*
 * One online sound: its parent category id, name, URL, duration and pro flag.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

data class RingtoneCategoryDetailOnline(
    val parentId: Int,
    val soundName: String,
    val soundUrl: String,
    val soundTime: Long,
    val isPro: Boolean
)
