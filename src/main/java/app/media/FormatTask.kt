/*
 * Runs one of four media jobs as an RxJava Single, selected by the constructor used. These are an
 * audio format conversion, a video cut, a video format conversion, or an ffmpeg command array.
 * Each constructor records a kind code along with matching payload and extra objects. subscribe
 * casts those objects back according to kind, so kind, payload and extra must always stay
 * consistent. The native jobs emit success or error from their result code. The command-array job
 * hands the emitter to an ExecuteCallBack instead.
 */
package app.media

import com.torsavia.videotomp3.AudioInfo
import com.torsavia.videotomp3.DataForVideoCutter
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoInfo
import hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg.ProgressCallBack
import hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg.QueryCallThread
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.ExecuteCallBack
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FFMpegRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.service.ConvertWorker
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.util.concurrent.CyclicBarrier

class FormatTask : SingleOnSubscribe<String> {

    /**
     * Set once per constructor: 0 audio format, 1 video cut, 2 command array, 3 video format.
     * subscribe treats any value not listed as the video format case.
     */
    private val kind: Int
    /**
     * Holds a DataForVideoCutter, a String or an Array<String>, depending on kind. The casts in
     * subscribe throw ClassCastException if it does not match.
     */
    private val payload: Any
    /**
     * Holds VideoInfo, AudioInfo or the FFMpegRepositoryImpl, depending on kind.
     */
    private val extra: Any
    private val inputPath: String
    /**
     * This is nullable in three constructors, but every branch of subscribe applies !!, so a null
     * path fails when the task is subscribed.
     */
    private val outputPath: String?
    private val progressCallBack: ProgressCallBack
    /**
     * Forwarded to each native call. In kind 2 it becomes the ExecuteCallBack's timeLimit, which
     * the progress listener divides by.
     */
    private val timeLimit: Long

    constructor(
        payload: DataForVideoCutter,
        inputPath: String,
        outputPath: String?,
        extra: VideoInfo,
        timeLimit: Long,
        progressCallBack: ConvertWorker
    ) {
        kind = 1
        this.payload = payload
        this.extra = extra
        this.inputPath = inputPath
        this.outputPath = outputPath
        this.timeLimit = timeLimit
        this.progressCallBack = progressCallBack
    }

    /**
     * This overload and the next both take a String payload. The compiler tells them apart only by
     * parameter order and by VideoInfo versus AudioInfo.
     */
    constructor(
        inputPath: String,
        outputPath: String?,
        payload: String,
        extra: VideoInfo,
        timeLimit: Long,
        progressCallBack: ConvertWorker
    ) {
        kind = 3
        this.payload = payload
        this.extra = extra
        this.inputPath = inputPath
        this.outputPath = outputPath
        this.timeLimit = timeLimit
        this.progressCallBack = progressCallBack
    }

    constructor(
        inputPath: String,
        outputPath: String?,
        payload: String,
        timeLimit: Long,
        extra: AudioInfo,
        progressCallBack: ProgressCallBack
    ) {
        kind = 0
        this.payload = payload
        this.extra = extra
        this.inputPath = inputPath
        this.outputPath = outputPath
        this.timeLimit = timeLimit
        this.progressCallBack = progressCallBack
    }

    /**
     * This is the only constructor whose outputPath is non-null, and the only one that accepts a
     * plain ProgressCallBack instead of a ConvertWorker for a VideoInfo job.
     */
    constructor(
        payload: Array<String>,
        extra: FFMpegRepositoryImpl,
        inputPath: String,
        timeLimit: Long,
        progressCallBack: ProgressCallBack,
        outputPath: String
    ) {
        kind = 2
        this.payload = payload
        this.extra = extra
        this.inputPath = inputPath
        this.outputPath = outputPath
        this.timeLimit = timeLimit
        this.progressCallBack = progressCallBack
    }

    override fun subscribe(emitter: SingleEmitter<String>) {
        when (kind) {
            0 -> {
                val result = (VideoAction.instance as VideoAction).formatAudio(
                    inputPath,
                    outputPath!!,
                    payload as String,
                    timeLimit,
                    extra as AudioInfo,
                    progressCallBack
                )
                if (result == 0) {
                    emitter.onSuccess(outputPath)
                } else {
                    emitter.onError(Throwable((VideoAction.instance as VideoAction).getNativeErrorMessage(result)))
                }
            }
            1 -> {
                // startTime, endTime, resolution, stable and volume all come from this one payload
                // object.
                val cutter = payload as DataForVideoCutter
                val result = (VideoAction.instance as VideoAction).cutVideo(
                    inputPath,
                    outputPath!!,
                    extra as VideoInfo,
                    cutter.startTime,
                    cutter.endTime,
                    cutter.widthResolution,
                    cutter.heightResolution,
                    cutter.stable,
                    cutter.volume,
                    timeLimit,
                    progressCallBack
                )
                if (result == 0) {
                    emitter.onSuccess(outputPath)
                } else {
                    emitter.onError(Throwable((VideoAction.instance as VideoAction).getNativeErrorMessage(result)))
                }
            }
            // The barrier has two parties: the subscribing thread, and whichever other holder of
            // the barrier calls await. QueryCallThread is given that barrier.
            2 -> {
                // Runs the queries on a worker thread and blocks until it reaches the barrier
                CyclicBarrier(2).run {
                    // This branch emits nothing itself; the emitter is handed to
                    // ExecuteCallBack.
                    QueryCallThread(
                        this,
                        payload as Array<String>,
                        ExecuteCallBack(
                            extra as FFMpegRepositoryImpl,
                            inputPath,
                            emitter,
                            timeLimit,
                            progressCallBack,
                            outputPath!!
                        )
                    ).start()
                    // subscribe does not return until the second party reaches the barrier, which
                    // keeps the Single's subscription thread occupied for that long.
                    await()
                }
            }
            else -> {
                val result = (VideoAction.instance as VideoAction).formatVideo(
                    inputPath,
                    outputPath!!,
                    payload as String,
                    extra as VideoInfo,
                    timeLimit,
                    progressCallBack
                )
                if (result == 0) {
                    emitter.onSuccess(outputPath)
                } else {
                    emitter.onError(Throwable((VideoAction.instance as VideoAction).getNativeErrorMessage(result)))
                }
            }
        }
    }
}
