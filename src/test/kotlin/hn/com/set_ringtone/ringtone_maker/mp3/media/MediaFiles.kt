/*
 * Makes test media by running the host's ffmpeg binary with lavfi generators, and reads facts back
 * by running ffprobe and parsing its JSON into Probe. Both tools must be on the PATH. A nonzero
 * exit fails through check, and for ffmpeg the failure carries the tool's own output. The files
 * are written to whatever path the caller gives.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.media

import org.json.JSONObject
import java.io.File

// Test media made with ffmpeg's lavfi sources, and facts read back with ffprobe.
object MediaFiles {

    /**
     * A 440 Hz tone at 44.1 kHz, made stereo by "-ac 2".
     */
    fun sine(file: File, seconds: Int = 3): File =
        make(file, "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=$seconds", "-ac", "2")

    fun video(file: File, seconds: Int = 3, size: String = "320x240", audio: Boolean = true): File {
        val args = arrayListOf("-f", "lavfi", "-i", "testsrc=size=$size:rate=25:duration=$seconds")
        // Both sources share the same length; -shortest stops the output at the shorter one.
        if (audio) args += listOf("-f", "lavfi", "-i", "sine=frequency=440:duration=$seconds", "-shortest")
        args += listOf("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p")
        if (audio) args += listOf("-c:a", "aac")
        return make(file, *args.toTypedArray())
    }

    fun picture(file: File): File = make(file, "-f", "lavfi", "-i", "color=c=red:size=64x64", "-frames:v", "1")

    private fun make(file: File, vararg args: String): File {
        // -y overwrites an existing file, and "-v error" limits the output to errors, so the check
        // message stays short.
        val process = ProcessBuilder(listOf("ffmpeg", "-y", "-v", "error") + args + file.absolutePath)
            .redirectErrorStream(true).start()
        // Reading all output before waitFor keeps the process from stalling on a full pipe.
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { output }
        return file
    }

    class Probe(json: JSONObject) {
        private val format = json.getJSONObject("format")
        /**
         * Turns the JSON array of streams into a list, so the first match can be searched for.
         */
        private val streams = json.getJSONArray("streams").let { array -> (0 until array.length()).map { array.getJSONObject(it) } }
        /**
         * Taken from the format section; this throws if ffprobe reported no duration.
         */
        val seconds: Double = format.getString("duration").toDouble()
        val tags: JSONObject = format.optJSONObject("tags") ?: JSONObject()
        val audio: JSONObject? = streams.firstOrNull { it.getString("codec_type") == "audio" }
        /**
         * Streams marked attached_pic are left out, so an embedded cover is not counted as video;
         * cover picks exactly those.
         */
        val video: JSONObject? = streams.firstOrNull { it.getString("codec_type") == "video" && it.optJSONObject("disposition")?.optInt("attached_pic") != 1 }
        val cover: JSONObject? = streams.firstOrNull { it.optJSONObject("disposition")?.optInt("attached_pic") == 1 }
    }

    /** The mean volume in dB that ffmpeg's volumedetect measures. */
    fun meanVolume(file: File): Double {
        val process = ProcessBuilder("ffmpeg", "-nostats", "-i", file.absolutePath, "-af", "volumedetect", "-f", "null", "-")
            .redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { output }
        // The !! throws if volumedetect printed no mean_volume line.
        return Regex("mean_volume: (-?[0-9.]+) dB").find(output)!!.groupValues[1].toDouble()
    }

    fun probe(file: File): Probe {
        // stderr is not merged here, so with "-v quiet" the stdout holds only the JSON.
        val process = ProcessBuilder("ffprobe", "-v", "quiet", "-print_format", "json", "-show_format", "-show_streams", file.absolutePath).start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { "ffprobe failed for $file" }
        return Probe(JSONObject(output))
    }
}
