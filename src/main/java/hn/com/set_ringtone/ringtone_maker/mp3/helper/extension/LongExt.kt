/*
 * Formats Long byte counts and millisecond durations as strings, pads single digits, and supplies
 * null and id defaults.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension

import java.text.DecimalFormat
import java.util.Locale

fun Long.formatFileSize(): String {
    val df = DecimalFormat("0.00")

    val sizeKb = 1024.0f
    val sizeMb = sizeKb * sizeKb
    val sizeGb = sizeMb * sizeKb

    val result: String

    // Values under 1024 × 1024 are shown in KB, so 512 gives "0.50 KB" and 1_572_864 gives "1.50
    // MB". Sizes of 1024 GB and up give "". DecimalFormat follows the default locale, so the
    // separator may be a comma.
    return when {
        this < sizeMb -> {
            result = df.format(this / sizeKb)
            "$result KB"
        }
        this < sizeGb -> {
            result = df.format(this / sizeMb)
            "$result MB"
        }
        this < sizeKb * sizeGb -> {
            result = df.format(this / sizeGb)
            "$result GB"
        }
        else -> ""
    }
}

fun Long.formatDuration(): String {
    val sec = this / 1000
    val seconds = sec % 60
    val minutes = sec / 60 % 60
    val hours = sec / 3600

    val tenthOfSecond = this % 1000 / 100

    return if (hours > 0) String.format(
        Locale.ENGLISH,
        "%d:%02d:%02d.%d",
        hours,
        minutes,
        seconds,
        tenthOfSecond
    ) else String.format(
        Locale.ENGLISH,
        "%02d:%02d.%d",
        minutes,
        seconds,
        tenthOfSecond
    )
}


fun Int.padTwoDigits(): String {
    // Only one-character strings get a leading zero: 7 gives "07", while -5 and 123 stay as they
    // are.
    return if (this.toString().length == 1) "0$this" else "$this"
}

fun Int?.orZero() = this ?: 0

fun Long?.orZero() = this ?: 0L

/** MediaStore ids are positive; anything else is stored as 0 (no id). */
fun Long.normalizeId(): Long = coerceAtLeast(0L)
