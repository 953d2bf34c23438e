package hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivitySplashBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.OpenAds
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FirebaseRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.SubRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FirebaseRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.RingtoneDataSubscriber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.MainActivity
import org.koin.android.ext.android.inject

/**
 * Launcher. MyApplication preloads the ads when this screen is created. The app-open ad is shown
 * if it loads before the delay timer ends; either way the app then moves on: language and mode on
 * the first run, straight to MainActivity afterwards.
 */
class SplashActivity : AppCompatActivity() {

    private val preference: AppPreference by inject()
    private val firebaseRepository: FirebaseRepository by inject()
    private val subRepository: SubRepository by inject()
    private lateinit var binding: ActivitySplashBinding
    private var isNextScreenOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each start refreshes what later screens read from the preferences: remote config
        // (force update, FAN in mode) and whether a subscription is still active.
        Single.create(RingtoneDataSubscriber(0, firebaseRepository as FirebaseRepositoryImpl))
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) })
        subRepository.followStateSubscription().subscribe({}, { Timber.e(it) })

        // Premium users get no ads.
        if (preference.isPremium) {
            openNextScreen()
            return
        }
        val openAds = OpenAds.getInstance(this)
        preference.isShowedOpenAdFirstOpen = true
        // The timer is started before the load, so the load callback finds it pending and shows
        // the ad; when the timer ends first, the app goes on without the ad.
        openAds.callDelayTimer(SPLASH_AD_TIMEOUT_SECONDS) { openNextScreen() }
        AppOpenAd.load(
            this,
            "ca-app-pub-0000000000000000/0000000000",
            AdRequest.Builder().build(),
            OpenAds.SplashAdLoadCallback(openAds, this) { openNextScreen() }
        )
    }

    private fun openNextScreen() {
        // The timer and the ad callback may both end here; only the first call opens a screen.
        if (isNextScreenOpened || isFinishing) {
            return
        }
        isNextScreenOpened = true
        val intent = when {
            preference.canAskLanguage() -> LanguageActivity.createIntent(this, false)
            !preference.isNeverAskMode -> Intent(this, ModeActivity::class.java)
            else -> MainActivity.newIntent(this, false)
        }
        startActivity(intent)
        finish()
    }

    companion object {
        private const val SPLASH_AD_TIMEOUT_SECONDS = 5L
    }
}
