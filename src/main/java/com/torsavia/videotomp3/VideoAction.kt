package com.torsavia.videotomp3

import android.content.Context
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.FFprobe
import com.arthenica.mobileffmpeg.StatisticsCallback
import java.io.File
import java.util.Locale

/**
 * The media engine: each job builds its ffmpeg command from its settings and runs it through
 * mobile-ffmpeg, blocking until it ends. Jobs return ffmpeg's return code (0 done, 255 cancelled,
 * anything else failed; getNativeErrorMessage tells why) and report progress (1..100) to the
 * listener they were given until removeConvertListener(). Times are in milliseconds, fades in
 * seconds, volume and speed as factors (1 = unchanged).
 */
class VideoAction private constructor() {

    @Volatile
    var loadedVideoLib: Boolean = false
        private set

    @Volatile
    private var convertListener: ConvertListener? = null

    /**
     * Checks once that the engine runs and tells the listener.
     */
    fun initLib(listener: (Boolean) -> Unit) {
        if (!loadedVideoLib) {
            loadedVideoLib = FFmpeg.execute(arrayOf("-hide_banner", "-version")) == Config.RETURN_CODE_SUCCESS
        }
        listener(loadedVideoLib)
    }

    // ffprobe's JSON for the file (format and streams); "" when it cannot be read.
    fun getAudioInfo(path: String): String = probe(path)

    fun getVideoInfo(path: String): String = probe(path)

    private fun probe(path: String): String {
        val rc = FFprobe.execute(arrayOf("-v", "quiet", "-print_format", "json", "-show_format", "-show_streams", path))
        return if (rc == Config.RETURN_CODE_SUCCESS) Config.getLastCommandOutput() else ""
    }

    fun getNativeErrorMessage(code: Int): String = when (code) {
        Config.RETURN_CODE_SUCCESS -> "Success"
        Config.RETURN_CODE_CANCEL -> "Cancelled"
        else -> {
            val lastLine = Config.getLastCommandOutput().trim().lines().lastOrNull().orEmpty()
            "Error $code: $lastLine"
        }
    }

    // Ends the running job; it then returns Config.RETURN_CODE_CANCEL.
    fun setCancelFlag() {
        FFmpeg.cancel()
    }

    fun removeConvertListener() {
        convertListener = null
    }

    /**
     * Converts the audio to the format of [extension], keeping its sample rate and channels.
     */
    fun formatAudio(
        inputPath: String, outputPath: String, extension: String, timeLimit: Long,
        audioInfo: AudioInfo, progressCallBack: ConvertListener
    ): Int {
        val args = arrayListOf("-y", "-i", inputPath, "-vn", "-c:a", audioEncoderFor(extension))
        args += audioBitrateArgs(extension, sourceBitrate(audioInfo))
        args += outputPath
        return run(args, inputPath, timeLimit.takeIf { it > 0 } ?: audioInfo.duration.stringToLong(), progressCallBack)
    }

    /**
     * Keeps startTime..endTime, then applies volume, fades and speed, and writes [extension] at
     * the bitrate at [bitrateIndex] of listBitrateValueVideoToMp3 (-1 keeps the source bitrate).
     */
    fun audioCutter(
        inputPath: String, outputPath: String, extension: String, startTime: Long, endTime: Long,
        volume: Float, fadeIn: Float, fadeOut: Float, speed: Float, formatIndex: Int,
        bitrateIndex: Int, audioInfo: AudioInfo, duration: Long, progressCallBack: ConvertListener
    ): Int {
        val keptMs = (endTime - startTime).coerceAtLeast(0)
        val filters = audioFilters(volume, fadeIn, fadeOut, keptMs, speed)
        val args = arrayListOf("-y", "-ss", seconds(startTime), "-t", seconds(keptMs), "-i", inputPath, "-vn")
        if (filters.isNotEmpty()) args += listOf("-af", filters.joinToString(","))
        args += listOf("-c:a", audioEncoderFor(extension))
        args += audioBitrateArgs(extension, cutterBitrate(bitrateIndex, audioInfo))
        args += outputPath
        return run(args, inputPath, (keptMs / speed.toDouble()).toLong(), progressCallBack)
    }

    /**
     * Removes startTime..endTime and joins what is before and after it; the rest as audioCutter.
     */
    fun audioCutterMiddle(
        inputPath: String, outputPath: String, extension: String, startTime: Long, endTime: Long,
        volume: Float, fadeIn: Float, fadeOut: Float, speed: Float, formatIndex: Int,
        bitrateIndex: Int, audioInfo: AudioInfo, duration: Long, progressCallBack: ConvertListener
    ): Int {
        val totalMs = duration.takeIf { it > 0 } ?: audioInfo.duration.stringToLong()
        val keptMs = (totalMs - (endTime - startTime)).coerceAtLeast(0)
        val parts = ArrayList<String>()
        val graph = StringBuilder()
        if (startTime > 0) {
            graph.append("[0:a]atrim=end=${seconds(startTime)},asetpts=PTS-STARTPTS[p0];")
            parts += "[p0]"
        }
        if (endTime < totalMs || totalMs <= 0) {
            graph.append("[0:a]atrim=start=${seconds(endTime)},asetpts=PTS-STARTPTS[p1];")
            parts += "[p1]"
        }
        graph.append(parts.joinToString("")).append("concat=n=${parts.size}:v=0:a=1")
        val filters = audioFilters(volume, fadeIn, fadeOut, keptMs, speed)
        if (filters.isNotEmpty()) graph.append(",").append(filters.joinToString(","))
        graph.append("[out]")
        val args = arrayListOf("-y", "-i", inputPath, "-filter_complex", graph.toString(), "-map", "[out]",
            "-c:a", audioEncoderFor(extension))
        args += audioBitrateArgs(extension, cutterBitrate(bitrateIndex, audioInfo))
        args += outputPath
        return run(args, inputPath, (keptMs / speed.toDouble()).toLong(), progressCallBack)
    }

    /**
     * Changes the tempo (pitch kept) by [speed].
     */
    fun speedAudio(
        inputPath: String, outputPath: String, audioInfo: AudioInfo, speed: Float, duration: Long,
        progressCallBack: ConvertListener
    ): Int {
        val extension = File(outputPath).extension
        val args = arrayListOf("-y", "-i", inputPath, "-vn", "-filter:a", atempo(speed).joinToString(","),
            "-c:a", audioEncoderFor(extension))
        args += audioBitrateArgs(extension, sourceBitrate(audioInfo))
        args += outputPath
        return run(args, inputPath, (duration / speed.toDouble()).toLong(), progressCallBack)
    }

    /**
     * Joins the files one after another with the filter graph the merger screen built
     * (data.command), at its sample rate and bitrate.
     */
    fun mergeToMp3(
        listPath: List<String>, outputPath: String, data: DataForMergeAudio, progressCallBack: ConvertListener
    ): Int {
        val args = ArrayList<String>()
        args += "-y"
        listPath.forEach { args += listOf("-i", it) }
        args += listOf("-filter_complex", data.command, "-ar", data.frequency.toString(),
            "-c:a", audioEncoderFor(File(outputPath).extension), "-b:a", data.bitrate.toString(), outputPath)
        return run(args, outputPath, data.durationTotal, progressCallBack)
    }

    /**
     * Copies the video (fast) or encodes it again at width x height (stable), keeping
     * startTime..endTime at [volume].
     */
    fun cutVideo(
        inputPath: String, outputPath: String, videoInfo: VideoInfo, startTime: Long, endTime: Long,
        width: Int, height: Int, stable: Boolean, volume: Float, timeLimit: Long, progressCallBack: ConvertListener
    ): Int {
        val keptMs = (endTime - startTime).coerceAtLeast(0)
        val args = arrayListOf("-y", "-ss", seconds(startTime), "-i", inputPath, "-t", seconds(keptMs))
        if (stable) {
            if (width > 0 && height > 0) args += listOf("-vf", "scale=${even(width)}:${even(height)}")
            args += videoEncoderArgs(File(outputPath).extension)
            if (volume != 1f) args += listOf("-af", "volume=${number(volume)}")
        } else {
            args += listOf("-c:v", "copy")
            if (volume != 1f) args += listOf("-af", "volume=${number(volume)}", "-c:a", "aac") else args += listOf("-c:a", "copy")
        }
        args += outputPath
        return run(args, inputPath, keptMs, progressCallBack)
    }

    /**
     * Writes the video in the container of [extension], encoded with that container's codecs.
     */
    fun formatVideo(
        inputPath: String, outputPath: String, extension: String, videoInfo: VideoInfo, timeLimit: Long,
        progressCallBack: ConvertListener
    ): Int {
        val args = arrayListOf("-y", "-i", inputPath)
        args += videoEncoderArgs(extension)
        args += outputPath
        return run(args, inputPath, timeLimit.takeIf { it > 0 } ?: videoInfo.duration.stringToLong(), progressCallBack)
    }

    /**
     * Scales to width x height and lowers the video bitrate to percentScale of the source's.
     */
    fun compressVideo(
        inputPath: String, outputPath: String, width: Int, height: Int, videoInfo: VideoInfo,
        percentScale: Int, duration: Long, progressCallBack: ConvertListener
    ): Int {
        val args = arrayListOf("-y", "-i", inputPath)
        args += listOf(
            "-vf", if (width > 0 && height > 0) "scale=${even(width)}:${even(height)}"
            else "scale=trunc(iw*$percentScale/200)*2:trunc(ih*$percentScale/200)*2"
        )
        args += videoEncoderArgs(File(outputPath).extension)
        val bitrate = videoInfo.bitrate.stringToLong() * percentScale / 100
        if (bitrate > 0) args += listOf("-b:v", bitrate.toString())
        args += outputPath
        return run(args, inputPath, duration.takeIf { it > 0 } ?: videoInfo.duration.stringToLong(), progressCallBack)
    }

    /**
     * Plays the video [speed] times as fast; the sound follows (pitch kept) unless [mute].
     */
    fun speedVideo(
        inputPath: String, outputPath: String, videoInfo: VideoInfo, speed: Float, mute: Boolean,
        duration: Long, progressCallBack: ConvertListener
    ): Int {
        val withAudio = !mute && videoInfo.isAudioSupportEncode
        var graph = "[0:v]setpts=PTS/${number(speed)}[v]"
        if (withAudio) graph += ";[0:a]${atempo(speed).joinToString(",")}[a]"
        val args = arrayListOf("-y", "-i", inputPath, "-filter_complex", graph, "-map", "[v]")
        if (withAudio) args += listOf("-map", "[a]") else args += "-an"
        args += videoEncoderArgs(File(outputPath).extension)
        args += outputPath
        val sourceMs = duration.takeIf { it > 0 } ?: videoInfo.duration.stringToLong()
        return run(args, inputPath, (sourceMs / speed.toDouble()).toLong(), progressCallBack)
    }

    /**
     * Puts the videos into one: one after another (SEQUENCE) or two at once side by side or one
     * above the other, each fitted into its part of the width x height frame, sounds at their
     * volumes (mixed when played at once).
     */
    fun mergeVideo(
        listVideoInfo: List<VideoInfo>, outputPath: String, data: DataForMergeVideo, progressCallBack: ConvertListener
    ): Int {
        val first = listVideoInfo.firstOrNull() ?: return 1
        val frameW = even(if (data.width > 0) data.width else first.sizeVideo.first)
        val frameH = even(if (data.height > 0) data.height else first.sizeVideo.second)
        val args = arrayListOf("-y")
        listVideoInfo.forEach { args += listOf("-i", it.videoPath) }
        val graph = StringBuilder()
        val volume = { index: Int -> data.audioVolumes.getOrNull(index) ?: listVideoInfo[index].volume }
        val hasAudio: Boolean
        when (data.mergeType) {
            MergeType.LEFT_RIGHT.rawValue, MergeType.TOP_BOTTOM.rawValue -> {
                val sideBySide = data.mergeType == MergeType.LEFT_RIGHT.rawValue
                val cellW = if (sideBySide) even(frameW / 2) else frameW
                val cellH = if (sideBySide) frameH else even(frameH / 2)
                val videos = listVideoInfo.take(2)
                videos.indices.forEach { graph.append("[$it:v]").append(fit(cellW, cellH)).append("[v$it];") }
                graph.append(videos.indices.joinToString("") { "[v$it]" })
                    .append(if (sideBySide) "hstack" else "vstack").append("=inputs=${videos.size}[v]")
                val sounding = videos.indices.filter { videos[it].isAudioSupportEncode }
                hasAudio = sounding.isNotEmpty()
                sounding.forEach { graph.append(";[$it:a]volume=${number(volume(it))}[a$it]") }
                if (hasAudio) {
                    graph.append(";").append(sounding.joinToString("") { "[a$it]" })
                        .append("amix=inputs=${sounding.size}:duration=longest[a]")
                }
            }
            else -> {
                listVideoInfo.forEachIndexed { index, info ->
                    graph.append("[$index:v]").append(fit(frameW, frameH)).append("[v$index];")
                    if (info.isAudioSupportEncode) {
                        graph.append("[$index:a]aresample=44100,aformat=channel_layouts=stereo,volume=${number(volume(index))}[a$index];")
                    } else {
                        graph.append("anullsrc=r=44100:cl=stereo,atrim=duration=${seconds(info.duration.stringToLong())}[a$index];")
                    }
                }
                graph.append(listVideoInfo.indices.joinToString("") { "[v$it][a$it]" })
                    .append("concat=n=${listVideoInfo.size}:v=1:a=1[v][a]")
                hasAudio = true
            }
        }
        args += listOf("-filter_complex", graph.toString(), "-map", "[v]")
        if (hasAudio) args += listOf("-map", "[a]") else args += "-an"
        args += videoEncoderArgs(File(outputPath).extension)
        args += outputPath
        return run(args, outputPath, data.duration, progressCallBack)
    }

    /**
     * Takes the sound of the video as set in [videoEditor]: the part kept, volume, fades, bitrate,
     * sample rate, channels and tags. With isRetainFormatAndBitrate the source codec and bitrate
     * are kept (copied when nothing changes the sound).
     */
    fun runVideoToMp3(
        context: Context, inputPath: String, outputPath: String, duration: Long, videoInfo: VideoInfo,
        videoEditor: VideoEditor, progressCallBack: ConvertListener
    ): Int {
        val totalMs = duration.takeIf { it > 0 } ?: videoInfo.duration.stringToLong()
        val endMs = if (videoEditor.endTime > 0) videoEditor.endTime else totalMs
        val keptMs = (endMs - videoEditor.startTime).coerceAtLeast(0)
        val extension = File(outputPath).extension
        val filters = audioFilters(videoEditor.volume, videoEditor.fadeIn, videoEditor.fadeOut, keptMs, 1f)
        val args = arrayListOf("-y", "-ss", seconds(videoEditor.startTime), "-i", inputPath, "-t", seconds(keptMs), "-vn")
        if (videoEditor.isRetainFormatAndBitrate && filters.isEmpty() && extension == videoInfo.audioCodec) {
            args += listOf("-c:a", "copy")
        } else {
            if (filters.isNotEmpty()) args += listOf("-af", filters.joinToString(","))
            args += listOf("-c:a", audioEncoderFor(extension))
            val bitrate = if (videoEditor.isRetainFormatAndBitrate) null else videoEditor.bitrate
            args += audioBitrateArgs(extension, bitrate)
            if (!videoEditor.isRetainFormatAndBitrate) {
                if (videoEditor.frequency > 0) args += listOf("-ar", videoEditor.frequency.toString())
                if (videoEditor.channel > 0) args += listOf("-ac", videoEditor.channel.toString())
            }
        }
        with(videoEditor.videoEditorTag) {
            listOf("title" to title, "artist" to artist, "album" to album, "track" to trackNo,
                "genre" to correctGenre, "date" to year)
                .filter { it.second.isNotBlank() }
                .forEach { args += listOf("-metadata", "${it.first}=${it.second}") }
        }
        args += outputPath
        return run(args, inputPath, keptMs, progressCallBack)
    }

    /**
     * Embeds the picture at [coverPath] as the cover of the audio file and returns the file's
     * path; the file is left as it was when the cover cannot be added.
     */
    fun addMp3Thumbnail(context: Context, outputPath: String, coverPath: String): String {
        val output = File(outputPath)
        val withCover = File(output.parentFile, "cover_${output.name}")
        val args = arrayListOf("-y", "-i", outputPath, "-i", coverPath, "-map", "0:a", "-map", "1:v",
            "-c:a", "copy", "-c:v", if (coverPath.endsWith(".png", true)) "png" else "mjpeg")
        if (output.extension.equals("mp3", true)) {
            args += listOf("-id3v2_version", "3", "-metadata:s:v", "title=Album cover", "-metadata:s:v", "comment=Cover (front)")
        }
        args += listOf("-disposition:v", "attached_pic", withCover.absolutePath)
        if (FFmpeg.execute(args.toTypedArray()) == Config.RETURN_CODE_SUCCESS && withCover.renameTo(output)) {
            return outputPath
        }
        withCover.delete()
        return outputPath
    }

    // Runs ffmpeg, telling [listener] how far it got through [durationMs] of output.
    private fun run(args: List<String>, path: String, durationMs: Long, listener: ConvertListener): Int {
        convertListener = listener
        Config.enableStatisticsCallback(StatisticsCallback { statistics ->
            if (durationMs > 0) {
                val progress = (statistics.time * 100L / durationMs).toInt()
                if (progress in 1..100) convertListener?.onProgress(path, progress)
            }
        })
        return FFmpeg.execute(args.toTypedArray())
    }

    private fun audioFilters(volume: Float, fadeIn: Float, fadeOut: Float, keptMs: Long, speed: Float): List<String> {
        val filters = ArrayList<String>()
        if (volume != 1f) filters += "volume=${number(volume)}"
        if (fadeIn > 0f) filters += "afade=t=in:st=0:d=${number(fadeIn)}"
        if (fadeOut > 0f) {
            val start = (keptMs / 1000f - fadeOut).coerceAtLeast(0f)
            filters += "afade=t=out:st=${number(start)}:d=${number(fadeOut)}"
        }
        if (speed > 0f && speed != 1f) filters += atempo(speed)
        return filters
    }

    // atempo takes 0.5..2.0 (one filter per factor of 2 beyond that).
    private fun atempo(speed: Float): List<String> {
        val filters = ArrayList<String>()
        var rest = speed.toDouble()
        while (rest > 2.0) { filters += "atempo=2.0"; rest /= 2.0 }
        while (rest < 0.5) { filters += "atempo=0.5"; rest /= 0.5 }
        filters += "atempo=${number(rest.toFloat())}"
        return filters
    }

    private fun cutterBitrate(bitrateIndex: Int, audioInfo: AudioInfo): String? =
        if (bitrateIndex < 0) sourceBitrate(audioInfo)
        else listBitrateValueVideoToMp3.getOrNull(bitrateIndex)

    // The source's bitrate, at most 320k (a lossless source's rate is no lossy encoder's).
    private fun sourceBitrate(audioInfo: AudioInfo): String? =
        audioInfo.bitrate.stringToLong().takeIf { it > 0 }?.coerceAtMost(320000)?.toString()

    // Lossless formats take no bitrate.
    private fun audioBitrateArgs(extension: String, bitrate: String?): List<String> =
        if (bitrate.isNullOrBlank() || extension.lowercase() in listOf("wav", "flac")) emptyList()
        else listOf("-b:a", bitrate)

    private fun videoEncoderArgs(extension: String): List<String> = when (extension.lowercase()) {
        "webm" -> listOf("-c:v", "libvpx", "-c:a", "libvorbis")
        "wmv" -> listOf("-c:v", "wmv2", "-c:a", "wmav2")
        "mpg", "mpeg" -> listOf("-c:v", "mpeg2video", "-c:a", "mp2")
        "avi" -> listOf("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", "-c:a", "libmp3lame")
        else -> listOf("-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", "-c:a", "aac")
    }

    // Fits a video into w x h, centred on black, square pixels, 30 fps.
    private fun fit(width: Int, height: Int): String =
        "scale=$width:$height:force_original_aspect_ratio=decrease,pad=$width:$height:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30,format=yuv420p"

    private fun even(value: Int): Int = value - value % 2

    private fun seconds(ms: Long): String = String.format(Locale.US, "%.3f", ms / 1000.0)

    private fun number(value: Float): String = String.format(Locale.US, "%.3f", value)

    companion object {
        @JvmField
        val instance: VideoAction = VideoAction()

        @JvmStatic
        fun getInstance(): VideoAction = instance
    }
}
