/*
 * Error consumer that falls back to building an AudioFile directly from the known path.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.toAudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

import io.reactivex.rxjava3.functions.Consumer

import java.io.File

import timber.log.Timber

class AudioFileFromPathErrorConsumer(
    private val path: String,
    private val function: (AudioFile) -> Unit
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The callback still receives a file when the lookup fails; the error is only logged
        // afterwards.
        function(File(path).toAudioFile())
        Timber.e(t)
    }
}
