package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import io.reactivex.rxjava3.functions.Consumer

object SaveErrorConsumer : Consumer<Throwable> {
    /**
     * Swallows save errors so RxJava doesn't route them to its global error handler.
     */
    override fun accept(it: Throwable) = Unit
}
