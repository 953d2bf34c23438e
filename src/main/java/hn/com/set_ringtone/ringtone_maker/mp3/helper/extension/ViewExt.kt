/*
 * View and FragmentManager helpers for visibility, keyboard-hiding touch listeners, showing a
 * dialog once per tag, throttled Rx click and touch callbacks, margin updates, resetting view
 * state and sp-to-pixel conversion. The keyboard-listener and state-reset helpers walk a view tree
 * depth-first through ViewGroup children. The click and touch helpers return the RxJava Disposable
 * from subscribe, which the caller has to hold and dispose.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.touches
import hn.com.set_ringtone.ringtone_maker.mp3.utils.view.WaveformMixView
import java.util.concurrent.TimeUnit
import app.util.KeyboardHideListener
import timber.log.Timber

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setTouchListenerRecursively(
    excludeViewIds: List<Int>,
    focusView: View? = null,
    hideKeyBoard: () -> Unit
) {
    // EditTexts and views whose id is in excludeViewIds get no listener, but an excluded ViewGroup
    // is still recursed into below, so its children can still get one.
    if (this !is EditText && id !in excludeViewIds) {
        setOnTouchListener(KeyboardHideListener(this, focusView, hideKeyBoard))
    }

    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            childView.setTouchListenerRecursively(excludeViewIds, focusView, hideKeyBoard)
        }
    }
}

fun FragmentManager.showDialogOnce(
    tag: String,
    build: () -> DialogFragment
) {
    // A fragment already added under this tag stops a second copy, so repeated calls show one
    // dialog and build is not invoked again.
    if (this.findFragmentByTag(tag) != null) return
    val dialog = build()
    // show() can throw IllegalStateException once the manager's state is saved; the fallback
    // commits with state loss, so the dialog may not survive a restore.
    try {
        dialog.show(this, tag)
    } catch (e: IllegalStateException) {
        // Fall back to adding the dialog through a transaction of its own
        val ft = this.beginTransaction()
        ft.add(0, dialog, tag)
        ft.commitAllowingStateLoss()
    }
}

/**
 * touches emits each MotionEvent, so throttleFirst keeps the first event and drops the rest for
 * 500 ms: events at 0, 200 and 600 ms call onNext at 0 and 600.
 */
fun AppCompatImageView.touch(onNext: () -> Unit) = touches()
    .throttleFirst(500, TimeUnit.MILLISECONDS)
    .subscribe({ onNext() }, { err ->
        Timber.e(err)
    })

fun View.click(onNext: () -> Unit) = clicks()
    .throttleFirst(500, TimeUnit.MILLISECONDS)
    .subscribe({ onNext() }, { err ->
        Timber.e(err)
    })

fun WaveformMixView.setMargins(
    top: Int? = null,
    bottom: Int? = null
) {
    // The cast throws ClassCastException if the parent's params lack margins; a null argument
    // keeps that margin, so setMargins(top = 8) changes only the top.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    // Start and end are set again so they stay relative margins
    lp.marginStart = lp.marginStart
    lp.topMargin = top ?: lp.topMargin
    lp.marginEnd = lp.marginEnd
    lp.bottomMargin = bottom ?: lp.bottomMargin
    layoutParams = lp
}

/** Puts a reused view tree back to rest: nothing pressed, selected or activated. */
fun clearViewState(view: View) {
    view.isPressed = false
    view.isSelected = false
    view.isActivated = false
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) clearViewState(view.getChildAt(i))
    }
}

/**
 * The result depends on the font scale: 14sp on a screen with density 2 and font scale 1 gives
 * 28px.
 */
fun View.spToPx(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
