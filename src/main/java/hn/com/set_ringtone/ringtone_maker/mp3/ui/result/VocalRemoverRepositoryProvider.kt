/*
 * Resolves the vocal remover repository from Koin through the given component on each invoke;
 * whether the instance is shared depends on its Koin definition.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import android.content.ComponentCallbacks

import hn.com.set_ringtone.ringtone_maker.mp3.repository.VocalRemoverRepository

import org.koin.android.ext.android.get

class VocalRemoverRepositoryProvider(private val callbacks: ComponentCallbacks) : () -> VocalRemoverRepository {
    override operator fun invoke(): VocalRemoverRepository =
        callbacks.get<VocalRemoverRepository>()
}
