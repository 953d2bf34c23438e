/*
 * When LoadBannerAction's delay timer fires, it asks AudioCutterActivity to load ads and ignores
 * the emitted Long.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import io.reactivex.rxjava3.functions.Consumer

class CallTimerConsumer(private val activity: AudioCutterActivity) : Consumer<Long> {
    override fun accept(it: Long) {
        AudioCutterActivity.loadAds(activity)
    }
}
