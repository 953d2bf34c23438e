/*
 * Picks the title in RingtoneData that matches a RingtoneSelectType, falling back to the ringtone
 * title for any other type.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

fun RingtoneData.getRingtoneTitle(ringtoneSelectType: RingtoneSelectType): String {
    return when(ringtoneSelectType) {
        RingtoneSelectType.RINGTONE -> ringtoneTitle
        RingtoneSelectType.NOTIFICATION -> notificationTitle
        RingtoneSelectType.ALARM -> alarmTitle
        else -> ringtoneTitle
    }
}
