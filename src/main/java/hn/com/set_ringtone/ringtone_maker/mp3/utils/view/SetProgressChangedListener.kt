/*
 * Listener that turns a user's drag on a StackedSeekBar into the item under that position and the
 * offset inside it, then moves the bar's currentIndex and reports both through onChanged.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

import android.net.Uri
import android.widget.SeekBar
import kotlin.math.abs

class SetProgressChangedListener(
    private val seekBar: StackedSeekBar,
    private val onChanged: (player: Uri, duration: Int) -> Unit
) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(slider: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Progress is read as a percent of the total, so 50 with duration 60000 gives 30000,
            // and an item spanning 20000..40000 yields an offset of 10000.
            val durationPlay = progress.toLong().times(seekBar.duration).div(100)
            val item = seekBar.items.firstOrNull { it.durationRange.contains(durationPlay) }
            item?.let {
                seekBar.currentIndex = seekBar.items.indexOf(it)

                val durationDiff = abs(durationPlay - item.durationRange.first).toInt()

                onChanged(item.uriPlay, durationDiff)
            }
        }
    }

    override fun onStartTrackingTouch(slider: SeekBar) {

    }

    override fun onStopTrackingTouch(slider: SeekBar) {

    }
}
