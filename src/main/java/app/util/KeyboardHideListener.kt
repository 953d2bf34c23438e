/*
 * A touch listener that hides the soft keyboard for the view's window and moves focus to focusView
 * if one is given. It then runs onHidden and finally clears the view's focus.
 */
package app.util

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardHideListener(
    private val view: View,
    private val focusView: View?,
    private val onHidden: (() -> Unit)?
) : View.OnTouchListener {
    override fun onTouch(v: View?, e: MotionEvent?): Boolean {
        // Hide InputMethod
        (view.context.applicationContext.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            view.windowToken, 0
        )
        // Focus
        focusView?.requestFocus()
        // Use callback
        onHidden?.invoke()
        view.clearFocus()
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
