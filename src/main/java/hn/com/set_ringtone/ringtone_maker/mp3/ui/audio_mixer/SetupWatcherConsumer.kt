/*
 * On every emitted value, the value itself is ignored, the activity is marked as playing, and the
 * mixer view is asked to auto-scroll.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import io.reactivex.rxjava3.functions.Consumer

/**
 * Generated from lambda expression [AudioMixerActivity.onSetupWatcher].
 */
internal class SetupWatcherConsumer(
    private val activity: AudioMixerActivity,
) : Consumer<Long> {
    override fun accept(value: Long) {
        activity.isPlaying = true
        activity.binding.audioMixerView.autoScroll()
    }
}
