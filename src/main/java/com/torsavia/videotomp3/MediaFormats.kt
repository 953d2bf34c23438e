package com.torsavia.videotomp3

// Audio output formats: the text shown, the file extension and the ffmpeg encoder share an index.
val listAudioFormatText = listOf("MP3", "AAC", "M4A", "WAV", "FLAC", "OGG", "AC3", "WMA")
val listAudioFormatExtension = listOf("mp3", "aac", "m4a", "wav", "flac", "ogg", "ac3", "wma")
val listAudioFormatValue = listOf("libmp3lame", "aac", "aac", "pcm_s16le", "flac", "libvorbis", "ac3", "wmav2")

// The cutter offers the same formats, in the same order as listAudioFormatExtension.
val listAudioFormatTextCutter = listAudioFormatText

// Audio bitrates: the text shown and the ffmpeg value share an index.
val listBitrateTextVideo = listOf("32 kbps", "64 kbps", "96 kbps", "128 kbps", "192 kbps", "256 kbps", "320 kbps")
val listBitrateValueVideoToMp3 = listOf("32k", "64k", "96k", "128k", "192k", "256k", "320k")

// Extensions read as video files.
val listFormatExtensionVideo = listOf("mp4", "mkv", "avi", "mov", "flv", "3gp", "m4v", "ts", "m2ts", "mts", "webm", "wmv", "mpg", "mpeg")

// ID3 genres offered for the tags; "Unknown" means none (VideoEditorTag.correctGenre).
val listGenre = listOf(
    "Unknown", "Blues", "Classic Rock", "Country", "Dance", "Disco", "Funk", "Grunge", "Hip-Hop",
    "Jazz", "Metal", "New Age", "Oldies", "Other", "Pop", "R&B", "Rap", "Reggae", "Rock", "Techno",
    "Industrial", "Alternative", "Ska", "Death Metal", "Pranks", "Soundtrack", "Euro-Techno",
    "Ambient", "Trip-Hop", "Vocal", "Jazz+Funk", "Fusion", "Trance", "Classical", "Instrumental",
    "Acid", "House", "Game", "Sound Clip", "Gospel", "Noise", "Alternative Rock", "Bass", "Soul",
    "Punk", "Space", "Meditative", "Instrumental Pop", "Instrumental Rock", "Ethnic", "Gothic",
    "Darkwave", "Techno-Industrial", "Electronic", "Pop-Folk", "Eurodance", "Dream",
    "Southern Rock", "Comedy", "Cult", "Gangsta", "Top 40", "Christian Rap", "Pop/Funk", "Jungle",
    "Native American", "Cabaret", "New Wave", "Psychedelic", "Rave", "Showtunes", "Trailer",
    "Lo-Fi", "Tribal", "Acid Punk", "Acid Jazz", "Polka", "Retro", "Musical", "Rock & Roll",
    "Hard Rock"
)

// The ffmpeg audio encoder for an output extension; the container follows the extension.
internal fun audioEncoderFor(extension: String): String =
    listAudioFormatValue.getOrNull(listAudioFormatExtension.indexOf(extension.lowercase())) ?: "libmp3lame"

// Highest bitrate (bit/s) offered for a merge, from the highest among the inputs.
fun maxBitrateForMerge(maxBitrate: Int): Int = when {
    maxBitrate <= 0 -> 128000
    else -> maxBitrate.coerceIn(32000, 320000)
}

// Sample rate (Hz) for a merge: the smallest standard rate that holds the highest input rate.
fun maxFrequencyForMerge(maxFrequency: Int): Int {
    if (maxFrequency <= 0) return 44100
    return listOf(8000, 11025, 16000, 22050, 32000, 44100, 48000).firstOrNull { it >= maxFrequency } ?: 48000
}
