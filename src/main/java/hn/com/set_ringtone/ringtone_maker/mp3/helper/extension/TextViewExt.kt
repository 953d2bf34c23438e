/*
 * Builds styled labels on an AppCompatTextView by appending text segments to a
 * SpannableStringBuilder, each with its own StyleSpans set up from the view's context with a color
 * resource, a size resource and sometimes bold. Each helper replaces the view's whole text rather
 * than adding to it. Segments that show a result value are prefixed with "~" after an arrow.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension

import android.text.SpannableStringBuilder
import androidx.appcompat.widget.AppCompatTextView
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.spannable.StyleSpans
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.spannable.appendStyledText

fun AppCompatTextView.setTextOutputPath(name: String) {
    // The spannable is built in full and then assigned once, so the view gets one text update; for
    // a name "song.mp3" it reads "Output path: song.mp3", with the name gray and at 12sp.
    text = SpannableStringBuilder().apply {
        appendStyledText("Output path: ", StyleSpans(context).apply {
            addForegroundColor(R.color.colorTextView)
            addAbsoluteSize(R.dimen.text_size_14sp)
        })
        appendStyledText(name, StyleSpans(context).apply {
            addForegroundColor(R.color.colorTextViewGray)
            addAbsoluteSize(R.dimen.text_size_12sp)
        })
    }
}

fun AppCompatTextView.setTextReduceVideoSize(currentSizeText: String, newSizeText: String) {
    text = SpannableStringBuilder().apply {
        appendStyledText(currentSizeText, StyleSpans(context).apply {
            addForegroundColor(R.color.colorTextView)
            addAbsoluteSize(R.dimen.text_size_14sp)
        })

        // The result reads like "5 MB ⟶ ~2 MB", where only the arrow segment is bold; both sides
        // stay at 14sp.
        appendStyledText(
            " ⟶ ~$newSizeText", StyleSpans(context).apply {
                addForegroundColor(R.color.colorTextView)
                addAbsoluteSize(R.dimen.text_size_14sp)
                addBold()
            }
        )
    }
}

fun AppCompatTextView.setTextDurationVideo(currentDuration: String, newDuration: String) {
    text = SpannableStringBuilder().apply {
        appendStyledText("Duration: ", StyleSpans(context).apply {
            addForegroundColor(R.color.colorTextView)
            addAbsoluteSize(R.dimen.text_size_14sp)
        })

        appendStyledText(currentDuration, StyleSpans(context).apply {
            addForegroundColor(R.color.colorTextView)
            addAbsoluteSize(R.dimen.text_size_14sp)
        })

        // The new duration is set at 16sp and bold while the label and current value stay at 14sp,
        // so the result stands out from what came before.
        appendStyledText(
            " ⟶ ~$newDuration", StyleSpans(context).apply {
                addForegroundColor(R.color.colorTextView)
                addAbsoluteSize(R.dimen.text_size_16sp)
                addBold()
            }
        )
    }
}

fun AppCompatTextView.showTextSortedBy(textSort: String) {
    text = SpannableStringBuilder().apply {
        appendStyledText(
            context.getString(R.string.txt_sorted_by),
            StyleSpans(context).apply {
                addForegroundColor(R.color.colorTextView)
                addAbsoluteSize(R.dimen.text_size_14sp)
            })
        // The space is appended with no spans, so it takes the view's default style and keeps the
        // label and sort value from running together.
        append(" ")

        appendStyledText(
            textSort, StyleSpans(context).apply {
                addForegroundColor(R.color.colorTextView)
                addAbsoluteSize(R.dimen.text_size_16sp)
                addBold()
            }
        )
    }
}
