/*
 * Groups the current ringtone, notification and alarm sounds, each as a title and a Uri.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.net.Uri

data class RingtoneData(
    val ringtoneUri: Uri,
    val ringtoneTitle: String,
    val notificationUri: Uri,
    val notificationTitle: String,
    val alarmUri: Uri,
    val alarmTitle: String
) {
    /**
     * Position 0 gives the ringtone and 1 the notification; any other value, including negative
     * ones, gives the alarm.
     */
    fun getDataWithPos(pos: Int): Pair<String, Uri> {
        return when(pos) {
            0 -> Pair(ringtoneTitle, ringtoneUri)
            1 -> Pair(notificationTitle, notificationUri)
            else -> Pair(alarmTitle, alarmUri)
        }
    }
}
