/*
 * Immutable record of a feeling: id, two integer image fields, title.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

data class TodayFeeling(
    val id: Int,
    val icon: Int,
    val imgFeeling: Int,
    val title: String
)
