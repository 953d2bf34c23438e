/*
 * Click listener for a popup menu row: it runs the item's callback and, when dismissOnSelect is
 * set, calls n on the adapter.
 */
package app.popup

import android.view.View
import com.github.zawadz88.materialpopupmenu.MaterialPopupMenu
import com.github.zawadz88.materialpopupmenu.internal.PopupMenuAdapter

class PopupItemClickListener(
    private val menuItem: MaterialPopupMenu.AbstractPopupMenuItem,
    private val adapter: PopupMenuAdapter
) : View.OnClickListener {

    /**
     * The item must be a PopupMenuItem, or the cast below throws.
     */
    override fun onClick(v: View) {
        (menuItem as MaterialPopupMenu.PopupMenuItem).run {
            callback()
            if (dismissOnSelect) {
                adapter.n()
            }
        }
    }
}
