/*
 * Starts the Google Mobile Ads SDK through one shared instance. The flag is set before the call,
 * so repeated initialize calls return at once.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google.setup

import android.app.Application
import com.google.android.gms.ads.MobileAds
import hn.com.set_ringtone.ringtone_maker.mp3.helper.holder.OnlySingletonHolder
import timber.log.Timber

/**
 * Starts the Google Mobile Ads SDK once, when the app starts.
 */
class GoogleInitializeHelper private constructor() {
    private var initialized = false

    companion object : OnlySingletonHolder<GoogleInitializeHelper>(::GoogleInitializeHelper) {
        fun getInstance(): GoogleInitializeHelper = instance
    }

    fun initialize(application: Application) {
        if (initialized) return
        initialized = true
        // The completion callback receives the initialization status and logs the keys of its
        // per-adapter status map.
        MobileAds.initialize(application) { status ->
            Timber.d("MobileAds initialized: ${status.adapterStatusMap.keys}")
        }
    }
}
