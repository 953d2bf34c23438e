/*
 * Shows the info dialog for a chosen audio file through showDialogOnce under the "DialogFileInfo"
 * tag, built lazily by DialogFileInfoFactory.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

internal class ShowInfoDialogAction(private val activity: ResultActivity) : (AudioFile) -> Unit {
    override operator fun invoke(file: AudioFile) {
      activity.supportFragmentManager.showDialogOnce("DialogFileInfo", DialogFileInfoFactory(file))
    }
  }
