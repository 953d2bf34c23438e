/*
 * One version's update settings: its code, name and whether its prompt can be dismissed.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

data class ForceUpdateData(
    val versionCode: Int,
    val versionName: String,
    val canDismissDialog: Boolean
) {

    companion object {
        val EMPTY = ForceUpdateData(1, "1.0.0", true)
    }
}
