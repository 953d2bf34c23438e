/*
 * Starts the set-as-alarm flow by passing the ALARM type to the result screen's
 * onNewRingtoneResult.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType

class SetAlarmToolAction(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        activity.onNewRingtoneResult(RingtoneSelectType.ALARM)
    }
}
