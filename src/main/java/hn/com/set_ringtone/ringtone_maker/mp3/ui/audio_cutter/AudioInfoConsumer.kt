/*
 * Stores each AudioInfo it receives in the activity's audioInfo field; LoadAudioInfoAction
 * delivers that value on the main thread.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import com.torsavia.videotomp3.AudioInfo

import io.reactivex.rxjava3.functions.Consumer

class AudioInfoConsumer(private val activity: AudioCutterActivity) : Consumer<AudioInfo> {
    override fun accept(value: AudioInfo) {
        activity.audioInfo = value
    }
}
