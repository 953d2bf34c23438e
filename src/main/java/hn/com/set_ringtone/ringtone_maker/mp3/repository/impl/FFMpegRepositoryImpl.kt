/*
 * Runs the app's media work as Rx Singles. A conversion first creates a unique output file and
 * saves its path in preferences, then hands the work to FormatTask or VideoToMp3Task on the io
 * scheduler. Probing is wrapped in MediaInfoSubscriber, and waveforms come from Amplituda at a
 * fixed number of values per second. The repository passes itself into the tasks, and
 * ExecuteCallBack reads its context.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import android.content.Context
import app.media.FormatTask
import app.media.VideoToMp3Task
import com.torsavia.videotomp3.AudioInfo
import com.torsavia.videotomp3.VideoEditor
import com.torsavia.videotomp3.VideoInfo
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.listAudioFormatExtension
import com.torsavia.videotomp3.toMap
import com.torsavia.videotomp3.toVideoInfo
import hn.com.set_ringtone.ringtone_maker.mp3.Constants
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.createUniqueFile
import hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg.ProgressCallBack
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FFMpegRepository
import hn.com.set_ringtone.ringtone_maker.mp3.service.ConvertWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import linc.com.amplituda.Amplituda
import linc.com.amplituda.Compress

class FFMpegRepositoryImpl(
    val context: Context, val appPreference: AppPreference
) : FFMpegRepository {

    override fun audioConvertFormatWithVideoLib(
        inputPath: String,
        timeLimit: Long,
        audioFormatExtension: String,
        progressCallBack: ProgressCallBack
    ): Single<String> {
        // The output name joins the input's base name with the requested extension under the
        // converter root directory.
        val outputPath = context.createUniqueFile(
            Constants.CONVERTER_ROOT_DIR, "Converter",
            File(inputPath).nameWithoutExtension, audioFormatExtension
        ).absolutePath

        // The path is saved when the method is called, before subscription, so it is set even if
        // the conversion never runs or fails.
        appPreference.outputPathConvertWorker = outputPath

        // The audio info is probed first and fed into FormatTask, and a probe error ends the chain
        // before formatting starts.
        return getAudioInfo(inputPath).flatMap { info ->
            Single.create(
                FormatTask(
                    inputPath, outputPath, audioFormatExtension,
                    timeLimit, info, progressCallBack
                )
            )
        }.subscribeOn(Schedulers.io())
    }

    override fun execute(
        inputPath: String,
        outputPath: String,
        cmd: Array<String>,
        timeLimit: Long,
        progressCallBack: ProgressCallBack
    ): Single<String> {
        // Here the caller supplies both the output path and the command array, and the repository
        // itself goes into the task.
        appPreference.outputPathConvertWorker = outputPath
        return Single.create(
            FormatTask(
                cmd, this,
                outputPath, timeLimit,
                progressCallBack, inputPath
            )
        ).subscribeOn(Schedulers.io())
    }

    override fun getAudioInfo(audioPath: String): Single<AudioInfo> {
        // The Rx cast fails the Single with a ClassCastException if the emitted value is not an
        // AudioInfo.
        return Single.create(MediaInfoSubscriber(audioPath, 2)).cast(AudioInfo::class.java)
            .subscribeOn(Schedulers.io())
    }

    override fun getVideoInfo(videoPath: String): Single<VideoInfo> {
        return Single.create(MediaInfoSubscriber(videoPath, 1)).cast(VideoInfo::class.java)
            .subscribeOn(Schedulers.io())
    }

    override fun convertVideoToMp3(
        inputPath: String,
        timeLimit: Long,
        videoInfo: VideoInfo,
        videoEditor: VideoEditor,
        progressCallBack: ConvertWorker
    ): Single<String> {
        val ext = "mp3"
        // With the retain flag set, the video's own audio codec is kept if
        // listAudioFormatExtension contains it, otherwise mp3 is used. Without the flag, the
        // editor's extension is taken as it is.
        val mediaCodecName = if (videoEditor.isRetainFormatAndBitrate) {
            listAudioFormatExtension
                .indexOfFirst { it == videoInfo.audioCodec }
                .takeIf { it != -1 }
                ?.let { videoInfo.audioCodec } ?: ext
        } else {
            videoEditor.formatExtension
        }

        // The extension is checked against the list again, so an editor extension outside it still
        // yields an mp3 file.
        val outputPath = context.createUniqueFile(
            Constants.VIDEO_TO_MP3_ROOT_DIR, "Video To Mp3", videoEditor.fileName,
            if (mediaCodecName in listAudioFormatExtension) mediaCodecName else ext
        ).absolutePath

        appPreference.outputPathConvertWorker = outputPath
        return Single.create(
            VideoToMp3Task(
                this@FFMpegRepositoryImpl,
                inputPath, outputPath, timeLimit,
                videoInfo, videoEditor, progressCallBack
            )
        ).subscribeOn(Schedulers.io())
    }

    override fun getCompressedVideo(path: String): Single<IntArray> {
        // Amplitudes are averaged to ten values per second, so a 30-second clip yields about 300
        // entries.
        return Single.create { emitter ->
            Amplituda(context).processAudio(path, Compress.withParams(Compress.AVERAGE, WAVEFORM_VALUES_PER_SECOND))
                .get({ emitter.onSuccess(it.amplitudesAsList().toIntArray()) }, PurchaseFlowSubscriber(emitter))
        }
    }

    override fun processAudio(id: Int, path: String): Single<Pair<Int, List<Int>>> {
        // fromCallable turns an exception thrown by getFileInfo into onError, and the id travels
        // with the amplitudes in the pair.
        return Single.fromCallable { Pair(id, getFileInfo(path)) }
    }

    // The file's amplitudes, read now; a file that cannot be decoded throws.
    fun getFileInfo(path: String): List<Int> {
        // The list comes back empty unless the success lambda has run by the time the return reads
        // it.
        var amplitudes: List<Int> = emptyList()
        Amplituda(context).processAudio(path, Compress.withParams(Compress.AVERAGE, WAVEFORM_VALUES_PER_SECOND))
            .get({ amplitudes = it.amplitudesAsList() }, { throw it })
        return amplitudes
    }

    // filesString is the JSON list of the video paths; each is probed in turn.
    fun getVideoInfos(filesString: String): List<VideoInfo> {
        // map keeps the input order, and each path is probed on the calling thread.
        return JsonHelper.parseList(String::class.java, filesString).map { path ->
            VideoAction.getInstance().getVideoInfo(path).toMap().toVideoInfo(path)
        }
    }

    companion object {
        private const val WAVEFORM_VALUES_PER_SECOND = 10
    }
}
