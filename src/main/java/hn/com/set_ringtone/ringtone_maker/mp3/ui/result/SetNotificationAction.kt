/*
 * Zero-argument action bound to one file that calls checkWriteSettingsAndSetRingtone with the
 * NOTIFICATION type, for use as a plain callback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType

class SetNotificationAction(
    private val activity: ResultActivity,
    private val file: AudioFile
) : () -> Unit {
    override fun invoke() {
        activity.checkWriteSettingsAndSetRingtone(file, RingtoneSelectType.NOTIFICATION)
    }
}
