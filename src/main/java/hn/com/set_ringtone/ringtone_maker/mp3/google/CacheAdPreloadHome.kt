/*
 * Starts a HOME-screen native ad load into this cache, ignoring both callbacks.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.google

import android.content.Context

internal fun CacheAd.preloadHome(context: Context) {
    loadAd(
        context,
        CacheAd.SCREEN.HOME,
        "ca-app-pub-0000000000000000/0000000000",
        {}
    ) {}
}
