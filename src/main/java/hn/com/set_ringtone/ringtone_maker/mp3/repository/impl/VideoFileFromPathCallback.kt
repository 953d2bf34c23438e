/*
 * When invoked, turns the path into an AudioFile through the context's getVideoFileFromPath, with
 * no extension check, and completes the waiting Single with it.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import hn.com.set_ringtone.ringtone_maker.mp3.helper.storage.getVideoFileFromPath
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import io.reactivex.rxjava3.core.SingleEmitter

class VideoFileFromPathCallback(private val impl: FileRepositoryImpl, private val emitter: SingleEmitter<in AudioFile>, private val path: String): Function0<Unit> {
    override fun invoke() {
        val file = impl.context.getVideoFileFromPath(path)
        emitter.onSuccess(file)
    }
}
