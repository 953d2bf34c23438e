/*
 * Logs any error passed to it through Timber.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object LoadAudioErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
