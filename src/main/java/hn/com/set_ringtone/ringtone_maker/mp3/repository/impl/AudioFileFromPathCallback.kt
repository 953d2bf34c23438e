/*
 * Resolves a file path into an AudioFile and completes the waiting Single with it when invoked.
 * The path's extension is looked up in listFormatExtensionVideo. A listed video extension goes
 * through getVideoFileFromPath, and any other extension, including an empty one, goes through
 * getAudioFileFromPath.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import com.torsavia.videotomp3.listFormatExtensionVideo
import hn.com.set_ringtone.ringtone_maker.mp3.helper.storage.getAudioFileFromPath
import hn.com.set_ringtone.ringtone_maker.mp3.helper.storage.getVideoFileFromPath
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File

class AudioFileFromPathCallback(private val impl: FileRepositoryImpl, private val emitter: SingleEmitter<in AudioFile>, private val path: String): Function0<Unit> {
    override fun invoke() {
        val extension = File(path).extension
        if ((listFormatExtensionVideo.contains(extension))){
            emitter.onSuccess(impl.context.getVideoFileFromPath(path))
        }else {
            emitter.onSuccess(impl.context.getAudioFileFromPath(path))
        }
    }
}
