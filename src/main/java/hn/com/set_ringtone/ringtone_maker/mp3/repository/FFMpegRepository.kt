package hn.com.set_ringtone.ringtone_maker.mp3.repository

import com.torsavia.videotomp3.AudioInfo
import com.torsavia.videotomp3.VideoEditor
import com.torsavia.videotomp3.VideoInfo
import hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg.ProgressCallBack
import hn.com.set_ringtone.ringtone_maker.mp3.service.ConvertWorker
import io.reactivex.rxjava3.core.Single

/**
 * Media jobs for the tools; each Single emits the output path, or the media facts asked for.
 */
interface FFMpegRepository {

    fun audioConvertFormatWithVideoLib(
        inputPath: String,
        timeLimit: Long,
        audioFormatExtension: String,
        progressCallBack: ProgressCallBack
    ): Single<String>

    fun execute(
        inputPath: String,
        outputPath: String,
        cmd: Array<String>,
        timeLimit: Long,
        progressCallBack: ProgressCallBack
    ): Single<String>

    fun getAudioInfo(audioPath: String): Single<AudioInfo>

    fun getVideoInfo(videoPath: String): Single<VideoInfo>

    fun convertVideoToMp3(
        inputPath: String,
        timeLimit: Long,
        videoInfo: VideoInfo,
        videoEditor: VideoEditor,
        progressCallBack: ConvertWorker
    ): Single<String>

    // The amplitudes the cutter draws as its waveform.
    fun getCompressedVideo(path: String): Single<IntArray>

    // The mixer's track [id] paired with its amplitudes.
    fun processAudio(id: Int, path: String): Single<Pair<Int, List<Int>>>
}
