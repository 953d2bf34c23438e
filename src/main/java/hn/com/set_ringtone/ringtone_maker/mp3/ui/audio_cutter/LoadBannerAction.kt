/*
 * Decides when ads load: true waits for a 25-second timer, and false loads them at once. The timer
 * is subscribed on the io scheduler and delivers its result on the main thread.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class LoadBannerAction(private val activity: AudioCutterActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            ret()
        } else {
            AudioCutterActivity.loadAds(activity)
        }
    }

    // Calls loadAds once a 25 second timer has elapsed
    private fun ret() {
        // Because the subscription is kept in compositeDisposable, disposing that container within
        // the 25 seconds cancels the pending loadAds call.
        activity.compositeDisposable.add(
            Single.timer(25L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallTimerConsumer(activity), CallTimerErrorLogger)
        )
    }
}
