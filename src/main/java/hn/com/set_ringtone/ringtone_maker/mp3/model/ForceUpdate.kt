/*
 * Decides whether the update prompt shows and whether it can be dismissed.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

data class ForceUpdate(
    val forceUpdateData: List<ForceUpdateData>,
    val versionCodeApp: Int
) {

    // 16 is the version code of this build
    fun canShowForceUpdate(): Boolean = 16 < versionCodeApp

    /**
     * Without an entry for code 16, as in EMPTY, dismissing is allowed.
     */
    fun canDismissDialog(): Boolean {
        return forceUpdateData.find {
            it.versionCode == 16
        }?.canDismissDialog ?: true
    }

    companion object {
        val EMPTY = ForceUpdate(emptyList(), 1)
    }
}
