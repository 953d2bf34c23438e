/*
 * Runs one media job per call, chosen by a tool name string, and reports the outcome as a
 * ConvertedData. convertFile handles jobs on a single FileEntity and convertFiles handles merge
 * and mix jobs whose inputs come from stored settings. Most branches read their settings as JSON
 * from AppPreference, sometimes probe the input with FFMpegRepository first, create a unique
 * output file, and wrap a task in Single.create on the io scheduler. The worker passes itself as
 * the progress callback, and onProcessingUpdate shares the subscription field with the
 * VOCAL_REMOVER branch, which disposes the ticker it starts.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.service

import android.content.Context
import androidx.work.WorkerParameters
import com.torsavia.videotomp3.DataForCompressVideo
import com.torsavia.videotomp3.DataForMergeAudio
import com.torsavia.videotomp3.DataForMergeVideo
import com.torsavia.videotomp3.DataForSpeedVideo
import com.torsavia.videotomp3.DataForVideoCutter
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.VideoEditor
import com.torsavia.videotomp3.listAudioFormatExtension
import hn.com.set_ringtone.ringtone_maker.mp3.Constants
import hn.com.set_ringtone.ringtone_maker.mp3.database.FileEntity
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.createUniqueFile
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.scanFile
import hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg.ProgressCallBack
import hn.com.set_ringtone.ringtone_maker.mp3.model.ConvertedData
import hn.com.set_ringtone.ringtone_maker.mp3.model.NewDataCutter
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResourceMixer
import hn.com.set_ringtone.ringtone_maker.mp3.model.UploadRequestBody
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FFMpegRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.FileRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.VocalRemoverRepository
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.FFMpegRepositoryImpl
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.MediaTaskSubscriber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import app.media.AudioCutTask
import app.media.CompressVideoTask
import app.media.FormatTask
import app.media.SpeedAudioTask
import app.media.SpeedVideoTask
import timber.log.Timber

/**
 * Implementing both callback interfaces lets each task and repository call receive `this`, so all
 * progress is reported through this worker's reportProgress and onProgress.
 */
class ConvertWorker(context: Context, params: WorkerParameters): BaseWorker(context, params), ProgressCallBack,  UploadRequestBody.ProcessingCallback {

    /**
     * Picks a branch by toolTypeName; an unknown name passes the input path through, so for "FOO"
     * the result is ConvertedData(path, path, true) and the input itself is media-scanned.
     */
    override fun convertFile(
        fileEntity: FileEntity,
        toolTypeName: String,
        appPreference: AppPreference,
        fileRepository: FileRepository,
        ffMpegRepository: FFMpegRepository,
        vocalRemoverRepository: VocalRemoverRepository
    ): Single<ConvertedData> {
        val path = fileEntity.path
        val obj = when (toolTypeName) {
            "CUTTER" -> {
                // A null parse result falls back to NewDataCutter.EMPTY, so the cut still runs
                // with default values instead of failing.
                val data = JsonHelper.parseObject(NewDataCutter::class.java, appPreference.dataCutter) ?: NewDataCutter.EMPTY
                ffMpegRepository.getAudioInfo(path).flatMap {
                    // The cast gives access to context and appPreference; inside flatMap a
                    // ClassCastException becomes an error that onErrorReturn turns into a failed
                    // ConvertedData.
                    val impl = ffMpegRepository as FFMpegRepositoryImpl
                    val idx = data.positionFormat
                    // An out-of-range positionFormat, for example -1, gives null, then "", then
                    // "mp3" on the next line, while the raw index is still passed to AudioCutTask.
                    val extension = listAudioFormatExtension.getOrNull(idx) ?: ""
                    val btExt = extension.ifBlank { "mp3" }
                    val outputUri = impl.context.createUniqueFile(Constants.CUTTER_FOLDER, "Cutter", data.fileName, btExt).absolutePath
                    // Written before the task starts, so the path is known even if the cut is
                    // cancelled or fails.
                    impl.appPreference.outputPathConvertWorker = outputUri
                    // `it` is the probed audio info; the last argument is 0 when isTrimMiddle is
                    // set and 1 otherwise.
                    Single.create(AudioCutTask(
                        idx,
                        path,
                        outputUri,
                        data.startTime,
                        data.endTime,
                        data.volume,
                        data.fadeIn,
                        data.fadeOut,
                        data.speed.toFloat(),
                        data.positionBitrate,
                        it,
                        fileEntity.duration,
                        this,
                        if (data.isTrimMiddle) 0 else 1
                    )).subscribeOn(Schedulers.io())
                }
            }
            "VIDEO_CUTTER" -> {
                // The output keeps the input's extension, so "clip.mov" yields a .mov file and an
                // input with no extension yields .mp4.
                ffMpegRepository.getVideoInfo(path).flatMap { info ->
                    val impl = ffMpegRepository as FFMpegRepositoryImpl
                    val data = JsonHelper.parseObject(DataForVideoCutter::class.java, appPreference.dataVideoCutter) ?: DataForVideoCutter.EMPTY
                    val fileName = data.fileName
                    val fileExt = File(path).extension
                    val extension = fileExt.ifBlank { "mp4" }
                    val outputUri = impl.context.createUniqueFile(Constants.VIDEO_CUTTER_FOLDER, "VideoCutter", fileName, extension).absolutePath
                    impl.appPreference.outputPathConvertWorker = outputUri
                    Single.create(FormatTask(data, path, outputUri, info, fileEntity.duration, this)).subscribeOn(Schedulers.io())
                }
            }
            "VIDEO_TO_MP3" -> {
                // Output creation is left to convertVideoToMp3, so this branch does not write
                // outputPathConvertWorker.
                ffMpegRepository.getVideoInfo(path).flatMap { info ->
                    val data = JsonHelper.parseObject(VideoEditor::class.java, appPreference.dataVideoToMp3) ?: VideoEditor.EMPTY
                    ffMpegRepository.convertVideoToMp3(path, fileEntity.duration, info, data, this)
                }
            }
            "VIDEO_CONVERTER" -> {
                ffMpegRepository.getVideoInfo(path).flatMap { info ->
                    val impl = ffMpegRepository as FFMpegRepositoryImpl
                    // No default is substituted here, so a missing preference reaches
                    // createUniqueFile and FormatTask as an empty extension.
                    val ext = appPreference.dataForConvertVideo.orEmpty()
                    val fileName = File(path).nameWithoutExtension
                    val outputUri = impl.context.createUniqueFile(Constants.VIDEO_CONVERTER_FOLDER, "VideoConverter", fileName, ext).absolutePath
                    impl.appPreference.outputPathConvertWorker = outputUri
                    Single.create(FormatTask(path, outputUri, ext, info, fileEntity.duration, this)).subscribeOn(Schedulers.io())
                }
            }
            "VIDEO_COMPRESSOR" -> {
                // Unlike the probing branches, this cast and the setup below run as soon as
                // convertFile is called, so a failure here throws from convertFile rather than
                // ending in onErrorReturn.
                val impl = ffMpegRepository as FFMpegRepositoryImpl
                val data = JsonHelper.parseObject(DataForCompressVideo::class.java, appPreference.dataForCompressVideo) ?: DataForCompressVideo.EMPTY
                val fileName = data.fileName
                // The video info comes from the stored settings rather than from probing the file.
                val info = data.videoInfo
                val extension = File(path).extension
                val ext = extension.ifBlank { "mp4" }
                val outputUri = impl.context.createUniqueFile(Constants.VIDEO_COMPRESSOR_FOLDER, "VideoCompressor", fileName, ext).absolutePath
                impl.appPreference.outputPathConvertWorker = outputUri
                Single.create(
                    CompressVideoTask(
                        path, outputUri, data.newWidth, data.newHeight, info, data.percentScale, fileEntity.duration, this
                    )
                ).subscribeOn(Schedulers.io())

            }
            "VIDEO_SPEED" -> {
                val impl = ffMpegRepository as FFMpegRepositoryImpl
                val data = JsonHelper.parseObject(
                    DataForSpeedVideo::class.java,
                    appPreference.dataForSpeedVideo
                ) ?: DataForSpeedVideo.EMPTY
                val info = data.videoInfo
                val muted = data.isMute
                val speed = data.speed
                // The output is always .mp4, whatever the input's extension.
                val outputUri = impl.context.createUniqueFile(Constants.VIDEO_SPEED_FOLDER, "VideoSpeed", File(path).nameWithoutExtension, "mp4").absolutePath
                impl.appPreference.outputPathConvertWorker = outputUri
                Single.create(SpeedVideoTask(path, outputUri, info, speed, muted, fileEntity.duration, this)).subscribeOn(Schedulers.io())
            }
            "MULTIPLE_VIDEO_TO_MP3" -> {
                // With several stored entries for the same input path, the first one wins; with
                // none, an empty editor is used, carrying this file's path and duration.
                ffMpegRepository.getVideoInfo(path).flatMap { info ->
                    val data = JsonHelper.parseList(VideoEditor::class.java, appPreference.dataMultipleVideoToMp3)
                        .firstOrNull { it.inputPath == fileEntity.path }
                        ?: VideoEditor.EMPTY.copy(inputPath = path, duration = fileEntity.duration)
                    ffMpegRepository.convertVideoToMp3(path, fileEntity.duration, info, data, this)
                }
            }
            "VOLUME" -> {
                val impl = ffMpegRepository as FFMpegRepositoryImpl
                val value = appPreference.dataForVolumeAudio
                val outputUri = impl.context.createUniqueFile(
                    Constants.VOLUME_FOLDER,
                    "Volume",
                    File(path).nameWithoutExtension,
                    File(path).extension
                ).absolutePath
                // The stored value is interpolated as-is into the ffmpeg audio filter, so a value
                // of 2 gives "volume=2"; the output keeps the input's extension, with no fallback.
                val queries = arrayOf("-i", path, "-filter:a", "volume=$value", outputUri)
                Timber.d("AAAAAA volume queries = ${queries.joinToString(", ")}")
                // This branch leaves outputPathConvertWorker unchanged.
                ffMpegRepository.execute(path, outputUri, queries, fileEntity.duration, this).subscribeOn(Schedulers.io())
            }
            "AUDIO_SPEED" -> {
                // The speed task needs the probed audio info, so it is created only after
                // getAudioInfo succeeds.
                ffMpegRepository.getAudioInfo(path).flatMap { info ->
                    val impl = ffMpegRepository as FFMpegRepositoryImpl
                    val value = appPreference.dataForSpeedAudio
                    val outputUri =
                        impl.context.createUniqueFile(
                            Constants.AUDIO_SPEED_FOLDER,
                            "AudioSpeed",
                            File(path).nameWithoutExtension,
                            File(path).extension.let { it.ifBlank { "mp3" } }
                        ).absolutePath
                    impl.appPreference.outputPathConvertWorker = outputUri
                    Single.create(
                        SpeedAudioTask(
                            path = path,
                            outputPath = outputUri,
                            audioInfo = info,
                            speed = value,
                            duration = fileEntity.duration,
                            progressCallBack = this
                        )
                    ).subscribeOn(Schedulers.io())
                }.subscribeOn(Schedulers.io())
            }
            "AUDIO_CONVERTER" -> {
                val ext = appPreference.getAudioFormat2().audioFormat
                // When the video library is loaded, the repository chooses the output file;
                // otherwise a plain ffmpeg "-i in out" call runs and ffmpeg infers the codec from
                // the output extension.
                if (VideoAction.getInstance().loadedVideoLib) {
                    ffMpegRepository.audioConvertFormatWithVideoLib(
                        inputPath = path,
                        timeLimit = fileEntity.duration,
                        audioFormatExtension = ext,
                        progressCallBack = this
                    )
                } else {
                    val impl = ffMpegRepository as FFMpegRepositoryImpl
                    val outputUri = impl.context.createUniqueFile(
                        Constants.CONVERTER_FOLDER,
                        "Converter",
                        File(path).nameWithoutExtension,
                        ext
                    ).absolutePath
                    ffMpegRepository.execute(
                        path, outputUri,
                        arrayOf(
                            "-i", path, outputUri
                        ), fileEntity.duration, this
                    ).subscribeOn(Schedulers.io())
                }
            }

            "AUDIO_COMPRESSOR" -> {
                val impl = ffMpegRepository as FFMpegRepositoryImpl
                // The chosen bitrate goes to ffmpeg's -b:a option, and the output is always .mp3.
                val bitrate = appPreference.getAudioFormat2().audioBitrate
                val outputUri = impl.context.createUniqueFile(
                    Constants.COMPRESSOR_FOLDER,
                    "Compressor",
                    File(path).nameWithoutExtension,
                    "mp3"
                ).absolutePath
                ffMpegRepository.execute(
                    path, outputUri,
                    arrayOf(
                        "-i", path, "-b:a", bitrate, outputUri
                    ), fileEntity.duration, this
                ).subscribeOn(Schedulers.io())
            }
            "VOCAL_REMOVER" -> {
                val audio = fileEntity.toAudioFile()
                // `this` serves as both callbacks; on success the ticker started by
                // onProcessingUpdate is stopped so it no longer reports progress after the result
                // arrives.
                vocalRemoverRepository.aiVocalRemoverPro(audio, this, this).map {
                    subscription?.dispose()
                    subscription = null

                    val s = JsonHelper.toJson2(it)
                    appPreference.vocalRemoverResponse = s
                    // The returned "path" is the serialized response read back from the preference
                    // ("" if null), so the common tail below reports and scans that string as the
                    // output.
                    appPreference.vocalRemoverResponse.orEmpty()
                }
            }
            else -> {
                Single.just(path)
            }
        }
        // Shared tail: on success it forces progress to 100 for the input, media-scans the output
        // and marks success; any error raised in the chain becomes a failure with an empty output
        // path instead of an error signal.
        return obj.map {
            Timber.d("Convert success $it")
            onProgress(fileEntity.path, 100)
            applicationContext.scanFile(it, null)
            ConvertedData(fileEntity.path, it, true)
        }.onErrorReturn {
            ConvertedData(fileEntity.path, "", false)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The inputs for these jobs come from stored settings, and the result carries an empty input
     * path.
     */
    override fun convertFiles(
        fileEntityList: List<FileEntity>,
        toolTypeName: String,
        appPreference: AppPreference,
        fileRepository: FileRepository,
        ffMpegRepository: FFMpegRepository,
        vocalRemoverRepository: VocalRemoverRepository
    ): Single<ConvertedData> {
        // A new preference instance is built and the mixer list is parsed before the branch is
        // chosen, for every tool name.
        val preference = AppPreference(applicationContext)
        val mixers = JsonHelper.parseList(ResourceMixer::class.java, preference.dataMixer)
        return when (toolTypeName) {
            "MERGER" -> {
                val impl = ffMpegRepository as FFMpegRepositoryImpl
                val outputUri = impl.context.createUniqueFile(Constants.MERGER_FOLDER, "Merger", "Merger", "mp3").absolutePath
                impl.appPreference.outputPathConvertWorker = outputUri
                val data = JsonHelper.parseObject(DataForMergeAudio::class.java, impl.appPreference.dataForMerge) ?: DataForMergeAudio.EMPTY
                // The trailing argument is 0 here and 1 in VIDEO_MERGER.
                Single.create(MediaTaskSubscriber(data, outputUri, this, 0)).subscribeOn(Schedulers.io())
            }
            "VIDEO_MERGER" -> {
                val impl = ffMpegRepository as FFMpegRepositoryImpl
                val data = JsonHelper.parseObject(DataForMergeVideo::class.java, impl.appPreference.dataForMergeVideo) ?: DataForMergeVideo.EMPTY
                val outputUri = impl.context.createUniqueFile(Constants.VIDEO_MERGER_FOLDER, "Video Merger", data.fileName, "mp4").absolutePath
                impl.appPreference.outputPathConvertWorker = outputUri
                Single.create(MediaTaskSubscriber(data, outputUri, this, 1)).subscribeOn(Schedulers.io())
            }
            "MIXER" -> {
                // The longest end position becomes the progress time limit, so mixers ending at
                // 30000 and 45000 give 45000; an empty list makes maxOf throw from convertFiles
                // itself, outside the Rx chain.
                val maxDuration = mixers.maxOf { it.endInclusive }
                val impl = ffMpegRepository as FFMpegRepositoryImpl
                var filterCmd = ""
                var splitAudio = ""
                var mixAudio = ""

                val outputUri = impl.context.createUniqueFile(
                    Constants.MIXER_FOLDER,
                    "Mixer",
                    impl.appPreference.nameMixer.orEmpty(),
                    "mp3"
                ).absolutePath
                // Read by the converting screen, which deletes a cancelled or failed output.
                impl.appPreference.outputPathConvertWorker = outputUri
                // Inputs are added in list order, so input i in ffmpeg is mixer i in the filter
                // built below.
                val queries = arrayListOf<String>()
                mixers.forEach {
                    queries.add("-i")
                    queries.add(it.path)

                }
                queries.add("-filter_complex")
                // Scale and delay every input, then mix all labelled streams into [a]
                mixers.forEachIndexed { index, it ->
                    val volume = it.volume
                    val start = it.start
                    // adelay takes milliseconds by default, and all=1 delays every channel of the
                    // input by the same amount.
                    splitAudio += "[${index}]volume=$volume,adelay=${start}:all=1[${index}a];"
                    mixAudio += "[${index}a]"
                }
                if (splitAudio.isNotEmpty() && mixAudio.isNotEmpty()) {
                    // Two mixers with volumes 1.0 and 0.5 and starts 0 and 2000 give
                    // "[0]volume=1.0,adelay=0:all=1[0a];[1]volume=0.5,adelay=2000:all=1[1a];[0a][1a]amix=inputs=2[a]".
                    filterCmd = splitAudio + mixAudio + "amix=inputs=${mixers.size}[a]"
                }
                queries.add(filterCmd)
                queries.add("-map")
                queries.add("[a]")
                queries.add(outputUri)
                // With no single input file, the output path fills both path arguments, and the
                // longest mixer end serves as the duration.
                ffMpegRepository.execute(outputUri, outputUri, queries.toTypedArray(), maxDuration, this).subscribeOn(Schedulers.io())
            }
            else -> {
                Single.just("")
            }
        }.map { it as String }.map {
            reportProgress(100, it, "Converting...")
            applicationContext.scanFile(it, null)
            ConvertedData("", it, true)
        }.onErrorReturn {
            ConvertedData("", "", false)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Reports the given progress once, then replaces any running ticker with a new one, so only
     * the latest call's ticker stays active.
     */
    override fun onProcessingUpdate(path: String?, progress: Int) {
        reportProgress(progress, path.orEmpty(), "Converting...")
        subscription?.dispose()
        subscription = null
        // Tick once per second to keep showing progress while processing continues
        var count = 0
        // The count restarts at each call, so a call with 40 reports 40 and then 1, 2, 3 and so
        // on, one per second, until the ticker is disposed here or in VOCAL_REMOVER.
        subscription = Observable.interval(1000, TimeUnit.MILLISECONDS).map {
            count++
            count
        }.subscribeOn(Schedulers.io())
            .subscribe({
                // Errors from the ticker are ignored by the empty handler below.
                reportProgress(it, path.orEmpty(), "Converting...")
            },{

            })
    }
}
