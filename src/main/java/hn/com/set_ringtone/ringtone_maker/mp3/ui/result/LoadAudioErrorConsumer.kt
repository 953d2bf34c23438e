/*
 * Stateless error consumer for audio loading that only logs the throwable.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

object LoadAudioErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
