/*
 * Shared extension helpers for nullable values.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension

/**
 * A null flag reads as false, while true and false pass through unchanged.
 */
fun Boolean?.orFalse(): Boolean = this ?: false
