package hn.com.set_ringtone.ringtone_maker.mp3.ui.pro

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Restoring the lifetime purchase failed: shows the error dialog and logs.
 */
class OnRestoreOneTimeError(private val activity: PremiumActivity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        activity.showErrorDialog()
        Timber.e(t)
    }
}
