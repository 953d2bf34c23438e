/*
 * Bundles the online category list with a list of sound details.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

data class RingtoneOnlineData(
    val categories: List<RingtoneCategoryOnline>,
    val categoryDetail: List<RingtoneCategoryDetailOnline>
)
