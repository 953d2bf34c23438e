/*
 * When invoked, builds an AudioFile from the file's absolute path through the context's
 * getAudioFileFromPath and emits it as the success value. No video-extension check is made here.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import hn.com.set_ringtone.ringtone_maker.mp3.helper.storage.getAudioFileFromPath
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File

class AudioFileFromUriCallback(private val impl: FileRepositoryImpl, private val emitter: SingleEmitter<in AudioFile>, private val file: File): Function0<Unit> {
    override fun invoke() {
        val audioFile = impl.context.getAudioFileFromPath(file.absolutePath)
        emitter.onSuccess(audioFile)
    }
}
