/*
 * When invoked, emits the captured entity list as the success value of the given SingleEmitter. A
 * Single delivers only one result, so only the first invocation has an effect.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.database.FileEntity
import io.reactivex.rxjava3.core.SingleEmitter

class LoadFileSuccess(
    private val emitter: SingleEmitter<List<FileEntity>>, private val data: List<FileEntity>
) : () -> Unit {
    override fun invoke() {
        emitter.onSuccess(data)
    }
}
