/*
 * Logs failures of LoadAudioInfoAction's audio info request at Timber's error level and does not
 * pass them on.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

object AudioInfoErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
