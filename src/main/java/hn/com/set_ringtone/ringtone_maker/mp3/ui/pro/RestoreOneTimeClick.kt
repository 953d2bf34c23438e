/*
 * Restores a one-time purchase: shows the loading view, runs a billing query built from the
 * screen's repository on the io scheduler, then hands the result on the main thread to the restore
 * success or error handler.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.pro

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.SubRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.BillingQuerySubscriber

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class RestoreOneTimeClick(private val activity: PremiumActivity) : () -> Unit {

    override fun invoke() {
        activity.binding.loadingView.show()
        // The cast throws ClassCastException if subRepository() returns any other implementation.
        val repository = activity.subRepository() as SubRepositoryImpl
        // Adding the subscription to compositeDisposable lets the activity dispose the query, and
        // doAfterTerminate hides the loading view after either outcome.
        activity.compositeDisposable.add(
            Single.create(BillingQuerySubscriber(repository, 4))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { activity.binding.loadingView.hide() }
                .subscribe(
                    OnRestoreOneTimeSuccess(
                        activity,
                    ), OnRestoreOneTimeError(
                        activity,
                    )
                )
        )
    }
}
