/*
 * Deferred action that, when invoked, completes the held Single emitter successfully with the held
 * file.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import io.reactivex.rxjava3.core.SingleEmitter
import java.io.File

internal class SelectVideoActivityCopyUriToDir211(val emitter: SingleEmitter<File>, val file: File): () -> Unit {
    override fun invoke() {
        emitter.onSuccess(file)
    }


}
