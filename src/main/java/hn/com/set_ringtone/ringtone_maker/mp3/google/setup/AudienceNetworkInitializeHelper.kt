/*
 * Logs the Audience Network SDK's start-up result through Timber. The class serves as the SDK's
 * init listener and is reached through getInstance.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google.setup

import com.facebook.ads.AudienceNetworkAds
import hn.com.set_ringtone.ringtone_maker.mp3.helper.holder.OnlySingletonHolder
import timber.log.Timber

/**
 * Listens to the Audience Network start-up (the app starts the SDK itself).
 */
class AudienceNetworkInitializeHelper : AudienceNetworkAds.InitListener {

    companion object : OnlySingletonHolder<AudienceNetworkInitializeHelper>(::AudienceNetworkInitializeHelper) {
        fun getInstance(): AudienceNetworkInitializeHelper = instance
    }

    /**
     * Called once SDK start-up finishes. Only the result's message is logged, at debug level.
     */
    override fun onInitialized(result: AudienceNetworkAds.InitResult) {
        Timber.d("AudienceNetwork initialized: ${result.message}")
    }
}
