/*
 * Stores the received boolean as the activity's isNotificationGranted flag and does nothing else.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

class OnCreateToggle(private val activity: ConvertingActivity): (Boolean) ->  Unit {
    override fun invoke(value: Boolean) {
        activity.isNotificationGranted = value
    }
}
