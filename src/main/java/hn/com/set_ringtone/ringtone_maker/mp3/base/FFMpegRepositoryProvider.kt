/*
 * Turns a ComponentCallbacks into a no-argument function that resolves FFMpegRepository through
 * Koin only when invoked.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.content.ComponentCallbacks
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FFMpegRepository
import org.koin.android.ext.android.get

class FFMpegRepositoryProvider(
    private val callbacks: ComponentCallbacks
) : () -> FFMpegRepository {
    /**
     * Each call performs a fresh Koin lookup.
     */
    override operator fun invoke(): FFMpegRepository =
        callbacks.get<FFMpegRepository>()
}
