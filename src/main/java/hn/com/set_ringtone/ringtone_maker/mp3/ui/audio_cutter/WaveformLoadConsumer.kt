/*
 * Takes the list from a loaded pair's second element, ignores the first, and sets it as the
 * waveform view's sample array.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import io.reactivex.rxjava3.functions.Consumer

class WaveformLoadConsumer(private val activity: AudioCutterActivity) : Consumer<Pair<*, List<Int>>> {
    override fun accept(pair: Pair<*, List<Int>>) {
        val (_, waveform) = pair
        activity.binding.audioCutterView.binding.waveform.setSample(waveform.toIntArray())
    }
}
