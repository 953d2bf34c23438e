/*
 * Exposes a Koin lookup of AppPreference as a no-argument function, with the lookup put off until
 * the function is called.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.content.ComponentCallbacks
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import org.koin.android.ext.android.get

class AppPreferenceProvider(
    private val callbacks: ComponentCallbacks
) : () -> AppPreference {
    /**
     * Koin is queried on every invocation, not in the constructor.
     */
    override operator fun invoke(): AppPreference =
        callbacks.get<AppPreference>()
}
