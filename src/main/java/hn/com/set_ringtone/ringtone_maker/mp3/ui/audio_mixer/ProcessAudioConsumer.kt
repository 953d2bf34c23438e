/*
 * Takes one pair of row id and info list and draws that row's waveform from the list's Int
 * entries, dropping any other entries.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import io.reactivex.rxjava3.functions.Consumer

/**
 * Generated from lambda expression [AudioMixerActivity.onProcessAudio].
 */
internal class ProcessAudioConsumer(
    private val activity: AudioMixerActivity,
) : Consumer<Pair<*, *>> {
    override fun accept(pair: Pair<*, *>) {
        val index = pair.first as Int
        val bytes = pair.second as List<*>

        activity.binding.audioMixerView.setWaveformSamples(index, bytes.filterIsInstance<Int>())
    }
}
