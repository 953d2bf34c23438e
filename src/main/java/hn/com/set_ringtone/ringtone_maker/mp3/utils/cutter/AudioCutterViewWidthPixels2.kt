/*
 * Supplier that returns the display width in pixels, read from the given context's resources,
 * minus 48 dp converted to pixels with dpToPx, as an Int.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import android.content.Context
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.dpToPx
import kotlin.jvm.internal.Lambda

internal class AudioCutterViewWidthPixels2(
    val context: Context
) : Lambda<Int>(0), (() -> Int) {
    override fun invoke(): Int {
        // If 48.0f.dpToPx() returns 144, a 1080 px wide screen yields 936.
        return context.getResources().getDisplayMetrics().widthPixels - 48.0f.dpToPx()
    }
}
