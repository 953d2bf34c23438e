/*
 * Runs one file operation per subscription of an RxJava Single, and the integer type fixed at
 * construction picks the operation. Types 0 to 3 call the scanFile extension on the repository's
 * context with the path. Each hands the emitter to its own callback, so the Single finishes only
 * when that callback emits. Any other type deletes the file first and scans only after the delete
 * succeeds. The path must be non-null for every type, because each branch dereferences it with !!.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.scanFile

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

import java.io.File

class FilePathSubscriber : SingleOnSubscribe<Any> {

    val repositoryImpl: FileRepositoryImpl
    val filePath: String?
    val type: Int

    constructor(impl: FileRepositoryImpl, input: String?, type: Int) {
        this.repositoryImpl = impl
        this.filePath = input
        this.type = type
    }

    /**
     * The two-argument form fixes type to 4, which falls into the else branch, so it always builds
     * a delete task.
     */
    constructor(impl: FileRepositoryImpl, input: String?) {
        this.repositoryImpl = impl
        this.filePath = input
        this.type = 4
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (type) {
            // image file from a uri path
            0 -> {
                repositoryImpl.context.scanFile(
                    filePath!!,
                    callback = ImageFileFromUriCallback(emitter, filePath)
                )
            }

            // video file from a path
            2 -> {
                repositoryImpl.context.scanFile(
                    filePath!!,
                    callback = VideoFileFromPathCallback(repositoryImpl, emitter, filePath)
                )
            }

            // audio file from a path
            3 -> {
                repositoryImpl.context.scanFile(
                    filePath!!,
                    callback = AudioFileFromPathCallback(repositoryImpl, emitter, filePath)
                )
            }

            // insert into the database for the worker
            1 -> {
                repositoryImpl.context.scanFile(
                    filePath!!,
                    callback = InsertedPathCallback(emitter, filePath)
                )
            }

            // delete the file
            else -> {
                val file = File(filePath!!)
                // Scanning runs only after File.delete returns true. A missing file or a failed
                // delete emits an error instead, and no scan runs.
                if (file.delete()) {
                    repositoryImpl.context.scanFile(filePath, callback = DeleteFileCallback(emitter))
                } else {
                    emitter.onError(Throwable("Delete fail!"))
                }
            }
        }
    }
}
