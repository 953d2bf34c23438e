/*
 * Sets up the application process and tracks activities. onCreate starts Koin, installs a global
 * RxJava error handler, watches process start and stop, registers this object for activity
 * callbacks and stamps the sale-off time. It then starts the Google, Audience Network and AppLovin
 * ad SDKs and applies the stored theme and language. The activity callbacks preload ads when the
 * splash screen is created and clean up stored files and cached ads when the main screen is
 * destroyed. They also record which listed screen was started last. The injected fields are
 * resolved lazily, so they work only after startKoin has run in onCreate.
 */
package hn.com.set_ringtone.ringtone_maker.mp3

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.ads.AudienceNetworkAds
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.google.OpenAds
import hn.com.set_ringtone.ringtone_maker.mp3.google.RewardedAds
import hn.com.set_ringtone.ringtone_maker.mp3.google.facebook.FanInterstitialUtil
import hn.com.set_ringtone.ringtone_maker.mp3.google.setup.ApplovinInitializeHelper
import hn.com.set_ringtone.ringtone_maker.mp3.google.setup.AudienceNetworkInitializeHelper
import hn.com.set_ringtone.ringtone_maker.mp3.google.setup.GoogleInitializeHelper
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.allModules
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FileRepository
import hn.com.set_ringtone.ringtone_maker.mp3.service.GoogleBilling
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_booster.AudioBoosterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter.AudioCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_merger.AudioMergerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer.AudioMixerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_player.AudioPlayerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.download.DownloadActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen.SplashActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.MainActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.result.ResultActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.select_audio.SelectAudioActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_compressor.VideoCompressorActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_cutter.VideoCutterActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.SelectVideoActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger.VideoMergerActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player.MultipleVideoToMp3Activity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player.VideoToMp3Activity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_preview.VideoPreviewActivity
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_speed.SpeedVideoActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class MyApplication : Application(), Application.ActivityLifecycleCallbacks {
    /**
     * Koin's inject is lazy, and the first read here happens in onCreate after startKoin.
     */
    val preference: AppPreference by inject()
    private val fileRepository: FileRepository by inject()
    /**
     * Holds the last started activity if it is one of the types listed in onActivityStarted, or
     * null if another type was started last. Stopping or destroying an activity does not clear it.
     */
    var visibleActivity: Activity? = null
    /**
     * Created on first access through GoogleBilling.getInstance with this application as context.
     */
    val googleBilling: GoogleBilling by lazy { GoogleBilling.getInstance(this) }
    /**
     * Observes the whole process through ProcessLifecycleOwner and only logs start and stop,
     * ignoring every other event.
     */
    private val lifecycleObserver = LifecycleEventObserver { i, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            Timber.e("va ON_STOP")
        } else if (event == Lifecycle.Event.ON_START) {
            Timber.e("va ON_START")
        }
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lhn/com/set_ringtone/ringtone_maker/mp3/MyApplication;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        // Set before anything else so code run later in onCreate can already reach the companion
        // instance.
        instance = this
        // Must come before any read of preference or fileRepository, such as the timeSaleOff check
        // below.
        startKoin {
            androidContext(this@MyApplication)
            modules(allModules)
        }

        // UndeliverableException is logged and swallowed. Any other throwable is rethrown, so
        // errors with nowhere to go are not hidden.
        RxJavaPlugins.setErrorHandler { e: Throwable ->
            if (e is UndeliverableException) {
                Timber.e(e)
                return@setErrorHandler
            } else {
                throw e
            }
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        // From API 28 a secondary process whose name differs from the package name gets its own
        // WebView data directory suffix, since processes cannot share one WebView data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val packageName = packageName
            val second = getProcessName()
            if (packageName != second) {
                WebView.setDataDirectorySuffix(second)
            }
        }
        // Registers this object, so the activity callbacks below fire for every activity in the
        // app.
        registerActivityLifecycleCallbacks(this)
        // The 24-hour window is 86,400,000 ms. When timeSaleOff is unset or more than that has
        // passed, timeSaleOff becomes now + 180,000 ms (3 minutes). Inside the window it is left
        // unchanged.
        if (preference.timeSaleOff != DEFAULT_VALUE.toLong() && System.currentTimeMillis() <= preference.timeSaleOff + 24 * 60 * 60 * 1000) {

        } else preference.timeSaleOff =
            System.currentTimeMillis() + 180 * 1000
        // The ad SDKs are started in this order: Google, then Audience Network, then AppLovin.
        GoogleInitializeHelper.getInstance().initialize(this@MyApplication)
        //Facebook
        AudienceNetworkInitializeHelper.getInstance()
        // Audience Network is started only once, with a new AudienceNetworkInitializeHelper as the
        // init listener.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds
                .buildInitSettings(this)
                .withInitListener(AudienceNetworkInitializeHelper())
                .initialize();
        }
        ApplovinInitializeHelper.getInstance().initialize(this@MyApplication)

        // A stored value of -99 leaves the night mode as it is. Any other value is passed straight
        // to setDefaultNightMode.
        if (preference.modeTheme != -99) {
            AppCompatDelegate.setDefaultNightMode(preference.modeTheme)
        }
        //set language default
        if (preference.currentLanguage.orEmpty().isNotBlank() && Locale.getDefault().language != preference.currentLanguage) {
            // This runs only when the stored language is non-blank and differs from the default
            // locale's language. For example, a stored "vi" with default "en" is applied, while a
            // null or empty stored language is skipped through orEmpty.
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(preference.currentLanguage)
            )
        }
    }

    /**
     * Only SplashActivity triggers ad preloading, and it passes itself as the context for the
     * open, rewarded, cached and FAN interstitial loaders.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is SplashActivity) {
            OpenAds.getInstance(activity).loadAd(activity)
            RewardedAds.getInstance(activity).loadRewardedAd()
            CacheAd.getInstance().preloadAds(activity)
            FanInterstitialUtil.instance.loadAd(activity, "FAN_INTERSTITIAL_PLACEMENT_ID")
        }
    }

    /**
     * When MainActivity is destroyed, all repository files are deleted. Both subscribe callbacks
     * are empty, so the result is ignored, and a failure goes to the empty error consumer rather
     * than the global Rx handler.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainActivity) {//sau khi xoa thì xoa rac
            fileRepository.deleteAll().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {},
                    {}
                )
            // Every cached ad in both lists is destroyed and the lists are then emptied, so no
            // destroyed ad stays in the cache.
            CacheAd.getInstance().let { cacheAd ->
                cacheAd.adList.forEach {
                    it.ad.destroy()
                }
                cacheAd.adList.clear()
                cacheAd.secondaryAdList.forEach {
                    it.ad.destroy()
                }
                cacheAd.secondaryAdList.clear()
            }
        }
    }

    /**
     * Only the 18 listed activity types are recorded. For example, starting VideoMergerActivity
     * stores it, while starting SplashActivity sets the field to null.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity !is MainActivity && activity !is AudioCutterActivity &&
            activity !is ResultActivity && activity !is SelectVideoActivity && activity !is SelectAudioActivity &&
            activity !is VideoCutterActivity && activity !is VideoToMp3Activity && activity !is AudioMixerActivity &&
            activity !is AudioMergerActivity && activity !is VideoPreviewActivity && activity !is VideoCompressorActivity &&
            activity !is ConvertingActivity && activity !is VideoMergerActivity && activity !is SpeedVideoActivity &&
            activity !is AudioBoosterActivity && activity !is AudioPlayerActivity && activity !is DownloadActivity
            && activity !is MultipleVideoToMp3Activity
        ) {
            visibleActivity = null
        } else visibleActivity = activity
    }

    /**
     * The remaining callbacks are required by ActivityLifecycleCallbacks and do nothing.
     */
    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }


    companion object {
        /**
         * A timeSaleOff equal to this value is treated as unset and gets a fresh stamp in
         * onCreate.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Assigned at the start of onCreate. The private setter keeps every other class from
         * replacing it.
         */
        lateinit var instance: MyApplication
            private set
    }
}
