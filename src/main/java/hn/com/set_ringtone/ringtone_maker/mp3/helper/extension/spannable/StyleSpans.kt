/*
 * Collects span objects in the order they are added, resolving color and dimension resources when
 * each is added; iterating yields them for the append helpers to set on a range.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.spannable

import android.content.Context
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

class StyleSpans(private val context: Context) : Iterable<Any> {
    /**
     * The span instances are shared, so setting the same StyleSpans on two ranges of one Spannable
     * moves each span to the later range.
     */
    val spans = ArrayList<Any>()

    fun addForegroundColor(@ColorRes color: Int) {
        spans += ForegroundColorSpan(ContextCompat.getColor(context, color))
    }

    fun addAbsoluteSize(@DimenRes dimen: Int) {
        spans += AbsoluteSizeSpan(context.resources.getDimensionPixelSize(dimen))
    }

    fun addBold() {
        spans += StyleSpan(Typeface.BOLD)
    }

    override fun iterator(): Iterator<Any> = spans.iterator()
}
