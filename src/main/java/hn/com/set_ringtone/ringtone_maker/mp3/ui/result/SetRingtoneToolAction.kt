/*
 * Starts the set-as-ringtone flow by passing the RINGTONE type to onNewRingtoneResult.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType

class SetRingtoneToolAction(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        activity.onNewRingtoneResult(RingtoneSelectType.RINGTONE)
    }
}
