/*
 * When the waveform fails to load, shows a copy of the default sample array in the cutter's
 * waveform view, then logs the error. The copy keeps the shared default array out of the view's
 * hands.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import hn.com.set_ringtone.ringtone_maker.mp3.model.listOfWaveformDefault

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class WaveformFallbackConsumer(private val activity: AudioCutterActivity) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        activity.binding.audioCutterView.binding.waveform.setSample(listOfWaveformDefault.copyOf())
        Timber.e(e)
    }
}
