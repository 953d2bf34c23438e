/*
 * Asks the user to confirm removing the selected file. The positive choice runs
 * DeleteConfirmedAction, which removes the track and pauses playback, and the negative choice does
 * nothing.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.showConfirmDialog

internal class ShowConfirmDeleteAction(val activity: AudioMixerActivity) : Function0<Unit> {
  override fun invoke() {
    activity.showConfirmDialog(activity.getString(R.string.txt_alert),
        activity.getString(R.string.txt_do_you_want_remove_this_file),
        onNegative = ConfirmDeleteCancelAction.instance,
        onPositive = DeleteConfirmedAction(activity))
  }
}
