/*
 * Adapts a ComponentCallbacks into a () -> FileRepository factory backed by Koin dependency
 * resolution.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.content.ComponentCallbacks
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FileRepository
import org.koin.android.ext.android.get

class FileRepositoryProvider(
    private val callbacks: ComponentCallbacks
) : () -> FileRepository {
    /**
     * The lookup runs here on each call, so building the provider queries nothing.
     */
    override operator fun invoke(): FileRepository =
        callbacks.get<FileRepository>()
}
