/*
 * Action that reports the notification ringtone type back to the result screen.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.RingtoneSelectType

internal class NotificationRingtoneAction(private val activity: ResultActivity) : () -> Unit {
  override operator fun invoke() {
    activity.onNewRingtoneResult(RingtoneSelectType.NOTIFICATION)
  }
}
