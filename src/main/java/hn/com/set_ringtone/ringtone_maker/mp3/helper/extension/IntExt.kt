/*
 * Turns millisecond counts into clock strings, converts dp to px with the system display metrics,
 * and gives null defaults for numbers.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension

import android.content.res.Resources
import android.util.TypedValue

import java.util.Locale

/**
 * For example, 3_725_450 ms gives sec 3725, hours 1, minutes 2, seconds 5 and tenth 4, so the
 * result is "1:02:05.4". With 65_430 ms, hours is 0 and the result is "01:05.4". Locale.ENGLISH
 * keeps the digits ASCII.
 */
fun Int.formatDuration(): String {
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

fun Float?.orZero() = this ?: 0f


fun Long?.orZeroLong() = this ?: 0L

/**
 * Uses system metrics rather than a Context's, and toInt truncates: 1.5f at density 2.625 gives
 * 3.9375, which becomes 3.
 */
fun Float.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun Float.dpToPxFloat(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
}

/**
 * The division is done in Double, so fractions remain until toInt truncates them. Minutes wrap at
 * the hour: 3_725_000 ms gives "02:05". A null receiver gives "".
 */
fun Int?.formatMinSec(): String {
    return this?.toDouble()?.run {
        val seconds = this / 1000 % 60
        val minutes = this / 1000 % 3600 / 60
        buildString {
            append(if (minutes < 10) "0${minutes.toInt()}" else minutes.toInt().toString())
            append(":")
            append(if (seconds < 10) "0${seconds.toInt()}" else seconds.toInt().toString())
        }
    } ?: ""
}

fun Long?.formatMinSec(): String {
    return this?.toDouble()?.run {
        val seconds = this / 1000 % 60
        val minutes = this / 1000 % 3600 / 60
        buildString {
            append(if (minutes < 10) "0${minutes.toInt()}" else minutes.toInt().toString())
            append(":")
            append(if (seconds < 10) "0${seconds.toInt()}" else seconds.toInt().toString())
        }
    } ?: ""
}

/**
 * Formats a time in milliseconds as minutes, seconds and a tenth digit
 */

fun Float?.formatMinSec(): String {
    // The tenth digit comes from the raw milliseconds: 65_430f gives 65430 / 100 % 10 = 4, so the
    // result is "01:05.4".
    return this?.run {
        val totalSeconds = this / 1000
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        buildString {
            append(if (minutes < 10) "0${minutes.toInt()}" else minutes.toInt().toString())
            append(":")
            append(if (seconds < 10) "0${seconds.toInt()}" else seconds.toInt().toString())
            append(".")
            append(
                this@run.toInt() / 100 % 10
            )
        }
    } ?: ""
}

/** A missing speed is the normal speed, 1x. */
fun Float?.orDefaultSpeed() = this ?: 1f
