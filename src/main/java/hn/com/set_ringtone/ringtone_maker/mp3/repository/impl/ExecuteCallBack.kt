/*
 * Finishes an FFMpeg run by scanning the output file through the repository's context. Only
 * success is handled here.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.scanFile
import hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg.FFMpegCallBack
import hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg.ProgressCallBack
import io.reactivex.rxjava3.core.SingleEmitter

class ExecuteCallBack(
    private val repository: FFMpegRepositoryImpl,
    private val outputPath: String,
    val emitter: SingleEmitter<String>,
    val timeLimit: Long,
    val progressCallBack: ProgressCallBack,
    val inputPath: String
) : FFMpegCallBack {
    override fun success() {
        // The path is emitted inside the scan callback, so subscribers get it only after the scan
        // reports back.
        repository.context.scanFile(outputPath) { emitter.onSuccess(outputPath) }
    }
}
