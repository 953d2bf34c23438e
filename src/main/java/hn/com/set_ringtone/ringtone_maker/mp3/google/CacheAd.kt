package hn.com.set_ringtone.ringtone_maker.mp3.google

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.isNetworkAvailable

/**
 * The AdMob native ads of the app's screens. An ad loaded ahead of time for a screen waits in
 * [adList] until that screen shows it; shown ads are kept in [secondaryAdList] until the screen
 * goes away, and a load that fails falls back to any ad still cached.
 */
class CacheAd {

    enum class SCREEN {
        HOME, LANGUAGE, MODE, MODE2, RESULT, AUDIO_CUTTER, AUDIO_MIXER, AUDIO_PREVIEW, CONVERTER,
        SELECT_VIDEO, VIDEO_COMPRESSOR, VIDEO_CUTTER, VIDEO_PREVIEW, VIDEO_TO_MP3,
    }

    class DataAd(val screen: SCREEN, val nativeAd: NativeAd) {
        val ad: NativeAd get() = nativeAd
    }

    /** Ads loaded ahead of time, not shown yet. */
    val adList: MutableList<DataAd> = mutableListOf()

    /** Ads on screen now. */
    val secondaryAdList: MutableList<DataAd> = mutableListOf()

    val cachedAds: List<DataAd> get() = adList

    /** A shown or clicked ad is not shown again: the screen's waiting ad is dropped. */
    fun removeAdIfNeed(screen: SCREEN?) {
        screen ?: return
        adList.firstOrNull(ScreenAdFilter(screen))?.let { adList.remove(it) }
    }

    /** Loads the ads shown first after the start (home screen). */
    fun preloadAds(activity: Activity) {
        preloadHome(activity)
    }

    /**
     * Loads an ad for [screen]: [onGetDone] gets it, or null when none can be had (premium user,
     * no network, no fill); [onCanNotLoad] runs when the shown ad is clicked, so the screen loads
     * another.
     */
    fun loadAd(
        context: Context,
        screen: SCREEN,
        idAd: String,
        onCanNotLoad: () -> Unit,
        onGetDone: (NativeAd?) -> Unit,
    ) {
        if (AppPreference(context).isPremium || !context.isNetworkAvailable()) {
            onGetDone(null)
            return
        }
        AdLoader.Builder(context, idAd)
            .forNativeAd { nativeAd ->
                adList.add(DataAd(screen, nativeAd))
                onGetDone(nativeAd)
            }
            .withAdListener(AdLoaderListener(this, onGetDone, onCanNotLoad, screen))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Shows a freshly loaded ad on [screen]. */
    fun showAd(
        context: Context,
        screen: SCREEN,
        idAd: String,
        onCanNotLoad: () -> Unit,
        onGetDone: (NativeAd?) -> Unit,
    ) {
        loadAd(context, screen, idAd, onCanNotLoad) { nativeAd ->
            nativeAd?.let { shown -> moveToShown(shown) }
            onGetDone(nativeAd)
        }
    }

    /** Shows the ad loaded ahead of time for [screenEditor], or loads one when there is none. */
    fun showAdWithCache(
        context: Context,
        screenEditor: SCREEN,
        adId: String,
        onClosed: () -> Unit,
        onGetDone: (NativeAd?) -> Unit,
    ) {
        val cached = adList.firstOrNull(ScreenAdFilter(screenEditor))
        if (cached != null && !AppPreference(context).isPremium) {
            moveToShown(cached.nativeAd)
            onGetDone(cached.nativeAd)
        } else {
            showAd(context, screenEditor, adId, onClosed, onGetDone)
        }
    }

    private fun moveToShown(nativeAd: NativeAd) {
        adList.firstOrNull { it.nativeAd === nativeAd }?.let {
            adList.remove(it)
            secondaryAdList.add(it)
        }
    }

    /** The screen went away: its shown ads are destroyed. */
    fun destroyAd(screen: SCREEN) {
        secondaryAdList.filter(ScreenAdFilter(screen)).forEach {
            it.ad.destroy()
            secondaryAdList.remove(it)
        }
    }

    companion object {
        private val shared: CacheAd by lazy(CacheAdFactory)

        fun getInstance(): CacheAd = shared
    }
}
