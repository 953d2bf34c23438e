/*
 * Turns a Kotlin no-argument function into a PopupWindow dismiss listener that runs that function
 * on every dismiss the popup reports.
 */
package app.popup;

import android.widget.PopupWindow;

import com.github.zawadz88.materialpopupmenu.internal.MaterialRecyclerViewPopupWindow;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    /**
     * Stored as given; a null value fails only once a dismiss arrives.
     */
    public final Function0 dismissCallback;

    public PopupDismissListener(Function0 dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final void onDismiss() {
        // Reads a static field of MaterialRecyclerViewPopupWindow, which loads that class
        Method popupMethod = MaterialRecyclerViewPopupWindow.u;
        dismissCallback.invoke();
    }
}
