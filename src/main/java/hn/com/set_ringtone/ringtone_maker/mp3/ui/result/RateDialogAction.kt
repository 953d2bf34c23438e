/*
 * Shows the rate-app dialog through showDialogOnce under the "RateDialog" tag, but only when
 * rating is allowed.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce

internal class RateDialogAction(private val activity: ResultActivity) : () -> Unit {
    override operator fun invoke() {
      // Both checks must pass: with timeDelayShowRate at 0 the dialog is offered unless
      // isNeverShowRate is set.
      if (!activity.appPreference.isNeverShowRate &&
          activity.appPreference.timeDelayShowRate < System.currentTimeMillis()) {
        activity.supportFragmentManager.showDialogOnce(
            "RateDialog", RateAppDialogFactory(activity))
      }
    }
  }
