/*
 * Starts the AppLovin SDK through one shared instance. The flag is set before the SDK call, so any
 * later initialize returns at once, even if the first call threw.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google.setup

import android.app.Application
import com.applovin.sdk.AppLovinSdk
import hn.com.set_ringtone.ringtone_maker.mp3.helper.holder.OnlySingletonHolder

/**
 * Starts the AppLovin SDK (MAX mediation) once, when the app starts.
 */
class ApplovinInitializeHelper private constructor() {
    private var initialized = false

    companion object : OnlySingletonHolder<ApplovinInitializeHelper>(::ApplovinInitializeHelper) {
        fun getInstance(): ApplovinInitializeHelper = instance
    }

    fun initialize(application: Application) {
        if (initialized) return
        initialized = true
        AppLovinSdk.initializeSdk(application)
    }
}
