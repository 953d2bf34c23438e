package hn.com.set_ringtone.ringtone_maker.mp3.utils.cutter

import android.content.Context

/**
 * Converts dp to pixels, for example 24 dp at density 2.0 gives 48 px.
 */
fun dpToPx(context: Context, dp: Float): Float {
	return dp * context.resources.displayMetrics.density
}
