/*
 * Appends text to a SpannableStringBuilder and sets spans over only the newly added range, either
 * an underlined clickable link or the spans in a caller's StyleSpans.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.spannable

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan

import com.top1.mp3.ringtones.ringtonemaker.R

fun SpannableStringBuilder.appendClickableText(
    context: Context,
    text: String,
    onClick: () -> Unit,
) {
    val normalTextColor = context.getColor(R.color.white)
    val pressedTextColor = context.getColor(R.color.white)
    val styleSpans = StyleSpans(context).apply {
        spans.add(UnderlineSpan())
    }
    val clickableSpan = ClickableStateSpan(normalTextColor, pressedTextColor) { onClick() }
    // The start offset is taken before the append, so with length 10 and text "Terms" the spans
    // cover 10 to 15; EXCLUSIVE_EXCLUSIVE keeps later appends from widening them.
    val begin = length
    append(text)
    setSpan(clickableSpan, begin, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    for (span in styleSpans) {
        setSpan(span, begin, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun SpannableStringBuilder.appendStyledText(text: CharSequence, spans: StyleSpans) {
    val begin = length
    append(text)
    for (span in spans) {
        setSpan(span, begin, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
