/*
 * Wraps a media-scan step as an RxJava Single source and emits the original payload once the scan
 * callback fires, so the Single succeeds only after scanning ends. Which scan runs depends on
 * taskType.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.database.FileEntity
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.scanFile
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.scanFiles
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.io.File

class FileTaskSingle(
    private val activity: BaseActivity,
    private val payload: Any,
    private val taskType: Int,
) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (taskType) {
            // Type 0 needs a List<FileEntity> payload and a ConvertingActivity. Any other value
            // needs a File and a SelectVideoActivity, or the casts throw.
            0 -> {
                val videos = payload as List<FileEntity>
                (activity as ConvertingActivity).scanFiles(
                    ArrayList(videos.map {
                        it.path
                    })
                ) {
                    emitter.onSuccess(videos)
                }
            }
            else -> {
                val file = payload as File
                (activity as SelectVideoActivity).scanFile(file.absolutePath) {
                    emitter.onSuccess(file)
                }
            }
        }
    }
}
