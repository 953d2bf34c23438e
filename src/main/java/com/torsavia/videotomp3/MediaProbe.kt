/*
 * Turns ffprobe's JSON text into a flat map of strings, and then into AudioInfo or VideoInfo
 * values. toMap reads the container's duration and bitrate and the first audio and first video
 * stream; the two converters put "" in place of any missing key. probeVideoInfo chains the probe,
 * toMap and toVideoInfo, and does the work only when the Single is subscribed.
 */
package com.torsavia.videotomp3

import io.reactivex.rxjava3.core.Single
import org.json.JSONObject

/**
 * ffprobe's JSON (VideoAction.getAudioInfo / getVideoInfo) as flat values: duration (ms), bitrate,
 * and the first audio and video stream's facts. Empty when the probe printed nothing.
 */
fun String.toMap(): Map<String, String> {
    val map = HashMap<String, String>()
    // Text that is not JSON, such as the "" a failed probe returns, gives an empty map, so every
    // field of the info built from it is "".
    val json = try {
        JSONObject(this)
    } catch (e: Exception) {
        return map
    }
    val format = json.optJSONObject("format")
    if (format != null) {
        // ffprobe gives seconds as a decimal string: "3.5" becomes "3500", and an unreadable value
        // becomes "0".
        map["duration"] = ((format.optString("duration").toDoubleOrNull() ?: 0.0) * 1000).toLong().toString()
        map["bitrate"] = format.optString("bit_rate")
    }
    val streams = json.optJSONArray("streams")
    for (i in 0 until (streams?.length() ?: 0)) {
        val stream = streams!!.getJSONObject(i)
        when (stream.optString("codec_type")) {
            "audio" -> if (!map.containsKey("audio_codec")) {
                map["audio_codec"] = stream.optString("codec_name")
                map["audio_bitrate"] = stream.optString("bit_rate")
                map["sample_rate"] = stream.optString("sample_rate")
                map["channels"] = stream.optString("channels")
            }
            "video" -> if (!map.containsKey("video_codec")) {
                map["video_codec"] = stream.optString("codec_name")
                map["width"] = stream.optString("width")
                map["height"] = stream.optString("height")
                // The rotate tag wins, then the first side_data rotation; the result is brought
                // into 0..359, so -90 becomes (-90 + 360) % 360 = 270.
                val rotate = stream.optJSONObject("tags")?.optString("rotate")?.toIntOrNull()
                    ?: stream.optJSONArray("side_data_list")?.optJSONObject(0)?.optInt("rotation", 0)
                    ?: 0
                map["rotation"] = ((rotate % 360 + 360) % 360).toString()
            }
        }
    }
    return map
}

fun Map<String, String>.toAudioInfo(): AudioInfo = AudioInfo(
    codec = this["audio_codec"] ?: "",
    // Some containers (wav, flac) have no stream bitrate; the file's overall rate stands in.
    bitrate = this["audio_bitrate"]?.takeIf { it.isNotBlank() } ?: this["bitrate"] ?: "",
    frequency = this["sample_rate"] ?: "",
    channels = this["channels"] ?: "",
    duration = this["duration"] ?: ""
)

fun Map<String, String>.toVideoInfo(path: String): VideoInfo = VideoInfo(
    videoPath = path,
    width = this["width"] ?: "",
    height = this["height"] ?: "",
    duration = this["duration"] ?: "",
    bitrate = this["bitrate"] ?: "",
    videoCodec = this["video_codec"] ?: "",
    audioCodec = this["audio_codec"] ?: "",
    rotation = this["rotation"].stringToInt()
)

// Probes one video when subscribed.
fun probeVideoInfo(path: String): Single<VideoInfo> =
    Single.fromCallable { VideoAction.getInstance().getVideoInfo(path).toMap().toVideoInfo(path) }
