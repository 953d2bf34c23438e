/*
 * Video access counts as allowed if either full or select-only permission is granted.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

data class VideoPermission(val isFullPermission: Boolean, val isSelectOnlyPermission: Boolean) {
    fun permissionVideoAllowed(): Boolean {
        return isFullPermission || isSelectOnlyPermission
    }
}
