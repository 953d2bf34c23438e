/*
 * Formats epoch milliseconds into a file-name-safe timestamp and durations into clock strings.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale

fun formatDateForFileName(timeInMillis: Long): String {
    // Zero is treated as "no time" and yields an empty string.
    if (timeInMillis == 0L) return ""

    val simpleDateFormat = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.getDefault())
    return simpleDateFormat.format(Date(timeInMillis))
}

fun formatDuration(millis: Long): String {
    // Only 1 ms up to just under 24 h is formatted. For example, 3,725,000 ms is 3725 s, giving
    // "1:02:05", and 65,000 ms gives "01:05". Zero, negative or longer values return "00:00".
    if (millis in 1..<86400000L) {
        val totalSeconds = millis / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600

        val formatter = Formatter(StringBuilder(), Locale.getDefault())

        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    return "00:00"
}
