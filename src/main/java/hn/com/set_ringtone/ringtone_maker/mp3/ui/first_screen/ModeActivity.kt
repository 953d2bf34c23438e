package hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.safedk.android.utils.Logger
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityModeBinding
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.MainActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ModeActivity : BaseActivity() {

    /**
     * Lazy, so the intent is read on first use rather than at construction.
     */
    private val isFromSetting by lazy {
        intent.getBooleanExtra("EXTRA_IS_FROM_SETTING", false)
    }

    lateinit var binding: ActivityModeBinding

    private val pageAdapter by lazy {
        ModePageAdapter(supportFragmentManager)
    }

    companion object {
        const val PAGE_INDEX = 0

        // Logs the call, then starts the activity unless the intent is null
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    override fun onNextClicked() {
        // This moves forward only while another page exists. With 4 pages, index 3 + 1 is not < 4,
        // so the last page ends onboarding instead.
        if (binding.viewPager.currentItem + 1 < pageAdapter.count) {
            showNextPage()
        } else {
            finishOnboarding()
        }
    }

    fun showNextPage() {
        binding.viewPager.currentItem += 1
    }

    /**
     * Called by the select page once a mode is chosen: hides the loading overlay and ends
     * onboarding after the interstitial.
     */
    fun openNextScreen() {
        ApplyModeAction(this).invoke()
    }

    fun finishOnboarding() {
        // When opened from settings, the activity just closes and returns to the caller. Otherwise
        // MainActivity is started before this screen finishes.
        if (isFromSetting) {
            finish()
        } else {
            startActivitySafely(this, MainActivity.newIntent(this, false))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = pageAdapter

        // Every 6000 ms this moves to the next page while another page exists. With four pages,
        // a user who waits reaches the last page after about 18 s, where ticks no longer advance.
        // The subscription is kept in compositeDisposable.
        Observable.interval(6000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (binding.viewPager.currentItem + 1 < pageAdapter.count) {
                    showNextPage()
                }
            }
            .subscribe(TickConsumer, ErrorConsumer)
            .also { compositeDisposable.add(it) }

    }


}
