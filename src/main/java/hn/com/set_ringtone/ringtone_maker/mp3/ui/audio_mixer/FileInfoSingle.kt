/*
 * Reads file info for one path and emits it paired with the given id, so results arriving out of
 * order can still be matched to their mixer row.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FFMpegRepositoryImpl
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Emits the mixer id paired with the file info read from [path].
 */
internal class FileInfoSingle(
    private val id: Int,
    private val fFMpegRepositoryImpl: FFMpegRepositoryImpl,
    private val path: String,
) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        // This runs on the subscribing scheduler, and an exception thrown here becomes this
        // Single's error.
        val fileInfo = fFMpegRepositoryImpl.getFileInfo(path)
        emitter.onSuccess(Pair(id, fileInfo))
    }
}
