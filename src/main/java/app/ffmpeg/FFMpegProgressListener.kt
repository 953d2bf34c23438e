/*
 * Turns ffmpeg statistics callbacks into a percentage progress report for one input file, and
 * ignores log messages. Each statistics update is copied, divided by the callback's timeLimit, and
 * passed to its progressCallBack together with inputPath.
 */
package app.ffmpeg

import com.arthenica.mobileffmpeg.LogCallback
import com.arthenica.mobileffmpeg.LogMessage
import com.arthenica.mobileffmpeg.Statistics
import com.arthenica.mobileffmpeg.StatisticsCallback
import hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg.FFMpegCallBack
import hn.com.set_ringtone.ringtone_maker.mp3.repository.impl.ExecuteCallBack

class FFMpegProgressListener(private val ffmpegCallBack: FFMpegCallBack) : LogCallback, StatisticsCallback {

    override fun apply(statistics: Statistics) {
        with(ffmpegCallBack) {
            val clone = Statistics(
                statistics.executionId,
                statistics.videoFrameNumber,
                statistics.videoFps,
                statistics.videoQuality,
                statistics.size,
                statistics.time,
                statistics.bitrate,
                statistics.speed
            )
            // The callback must be an ExecuteCallBack, otherwise this cast throws.
            with(this as ExecuteCallBack) {
                val duration = this.timeLimit
                // When timeLimit is zero or negative, no progress is reported, so the division
                // below never divides by zero.
                if (duration > 0) {
                    var value = duration.toLong()
                    // Percentage of the total duration; values above 100 fall back to 0
                    var progress = (clone.time * 100).div(value)
                    if (progress > 100) {
                        // Integer division truncates. With time 15000 and timeLimit 60000 the
                        // result is 25, and with time 70000 it is 116, which is reported as 0.
                        progress = 0
                    }
                    progressCallBack.onProgress(inputPath, progress.toInt())
                }
            }
        }
    }

    // ffmpeg's log lines carry nothing this listener reports.
    override fun apply(message: LogMessage) = Unit
}
