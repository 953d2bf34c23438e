package com.torsavia.videotomp3

import kotlin.math.roundToLong

// Probed numbers come as strings ("1280", "3.000000"); anything unreadable reads as 0.
fun String?.stringToInt(): Int = this?.trim()?.toDoubleOrNull()?.toInt() ?: 0

fun String?.stringToLong(default: Long = 0L): Long = this?.trim()?.toDoubleOrNull()?.toLong() ?: default

@JvmName("stringToLongOrDefault")
fun stringToLong(value: String?, default: Long): Long = value.stringToLong(default)

/**
 * "mm:ss", or "h:mm:ss" for an hour or more when [withHour] is set.
 */
fun formatDurationVideo(durationMs: Long, withHour: Boolean): String {
    val totalSeconds = (durationMs.coerceAtLeast(0) / 1000.0).roundToLong()
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (withHour && hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds)
    else "%02d:%02d".format(totalSeconds / 60, seconds)
}

// A byte count as text: "512 B", "12.3 KB", "4.5 MB", "1.2 GB".
fun formatLength(bytes: Long): String {
    val value = bytes.coerceAtLeast(0).toDouble()
    return when {
        value < 1024 -> "${bytes.coerceAtLeast(0)} B"
        value < 1024 * 1024 -> "%.1f KB".format(value / 1024)
        value < 1024 * 1024 * 1024 -> "%.1f MB".format(value / (1024 * 1024))
        else -> "%.1f GB".format(value / (1024 * 1024 * 1024))
    }
}

// Expected size in bytes of a video compressed to percentScale of its bitrate (bit/s).
fun formatVideoLength(percentScale: Int, bitrate: Int, durationMs: Long): Long =
    bitrate.toLong() * percentScale / 100 * durationMs / 1000 / 8

// A frame side scaled to percentScale, kept even for the encoder.
fun scaleDimension(percentScale: Int, length: Int): Int {
    val scaled = length * percentScale / 100
    return scaled - scaled % 2
}

fun formatSmallToNewSize(length: Int): Int = scaleDimension(CompressVideoType.SMALL.percentScale, length)

fun formatMediumToNewSize(length: Int): Int = scaleDimension(CompressVideoType.MEDIUM.percentScale, length)

fun formatLargeOrCustomToNewSize(length: Int): Int = scaleDimension(CompressVideoType.LARGE.percentScale, length)

// length * scale rounded to a whole pixel.
fun scaleLength(length: Float, scale: Float): Float = Math.round(length * scale).toFloat()

// length * scale, unrounded.
fun scaleLengthExact(length: Float, scale: Float): Float = length * scale

// The length that fits [length] at the given w/h (or h/w) ratio.
fun fitLength(length: Int, ratio: Float): Float = length / ratio

// A layout value as whole pixels; NaN or infinite (from a zero size) reads as 0.
fun checkValue(value: Float): Int = if (value.isNaN() || value.isInfinite()) 0 else value.toInt()

// The width/height ratio rounded to [decimals] places; 0 for a zero height.
fun checkValue(width: Float, height: Float, decimals: Int): Float {
    val ratio = width / height
    if (ratio.isNaN() || ratio.isInfinite()) return 0f
    val factor = Math.pow(10.0, decimals.toDouble())
    return (Math.round(ratio * factor) / factor).toFloat()
}

// Height of a frame [width] wide at ratio w/h.
fun heightFromWidth(width: Number, ratio: Number): Int = checkValue(width.toFloat() / ratio.toFloat())

// Width of a frame [height] high at ratio w/h.
fun widthFromHeight(height: Number, ratio: Number): Int = checkValue(height.toFloat() * ratio.toFloat())
