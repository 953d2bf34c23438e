/*
 * Lets callers hold a FirebaseRepository source as a plain function, with the Koin lookup
 * postponed to invocation time.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.content.ComponentCallbacks
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FirebaseRepository
import org.koin.android.ext.android.get

class FirebaseRepositoryProvider(
    private val callbacks: ComponentCallbacks
) : () -> FirebaseRepository {
    /**
     * Looked up through Koin anew on every call.
     */
    override operator fun invoke(): FirebaseRepository =
        callbacks.get<FirebaseRepository>()
}
