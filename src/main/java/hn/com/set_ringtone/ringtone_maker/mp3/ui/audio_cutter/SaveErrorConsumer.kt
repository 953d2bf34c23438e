package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object SaveErrorConsumer : Consumer<Throwable> {
    /**
     * Logs and consumes save errors so RxJava doesn't route them to its global error handler.
     */
    override fun accept(it: Throwable) = Timber.e(it)
}
