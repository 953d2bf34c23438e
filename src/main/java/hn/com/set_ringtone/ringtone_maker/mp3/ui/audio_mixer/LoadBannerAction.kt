/*
 * Decides when the activity loads ads, based on a flag. When the flag is true, loading waits 25
 * seconds on a timer whose subscription is tied to the activity's composite disposable. When it is
 * false, ads load at once. A timer error also leads to loading ads.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Generated from lambda expression [AudioMixerActivity.loadBanner].
 */
internal class LoadBannerAction(
    private val activity: AudioMixerActivity,
) : (Boolean) -> Unit {
    override fun invoke(isProUser: Boolean) {
        if (isProUser) {
            // The timer is subscribed on io and observed on main, so loadAds runs on the main
            // thread.
            val subscriber = Single.timer(25, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        AudioMixerActivity.loadAds(activity)
                    },
                    { throwable ->
                        Timber.e(throwable)
                        AudioMixerActivity.loadAds(activity)
                    },
                )

            activity.compositeDisposable.add(subscriber)
        } else {
            AudioMixerActivity.loadAds(activity)
        }
    }
}
