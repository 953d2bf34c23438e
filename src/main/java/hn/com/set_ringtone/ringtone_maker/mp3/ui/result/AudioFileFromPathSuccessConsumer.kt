/*
 * Success consumer that passes the AudioFile emitted by a stream unchanged to the supplied
 * callback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

import io.reactivex.rxjava3.functions.Consumer

class AudioFileFromPathSuccessConsumer(
    val function: (AudioFile) -> Unit
) : Consumer<AudioFile> {
    override fun accept(file: AudioFile) {
        function(file)
    }
}
