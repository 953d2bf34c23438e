/*
 * Holds a playable URI with its duration, color string and range.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

import android.net.Uri

data class ProgressItem(
	val uriPlay: Uri,
	val duration: Long,
	val color: String,
	val durationRange: LongRange,
)
