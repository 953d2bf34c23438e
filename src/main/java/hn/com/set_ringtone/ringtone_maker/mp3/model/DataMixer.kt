/*
 * One mixer track; the default id is freshly generated per instance.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.view.View

data class DataMixer(
    val id: Int = View.generateViewId(),
    val fileName: String,
    val path: String,
    val duration: Long,
    val waveformValue: List<Int>
)
