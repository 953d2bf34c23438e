/*
 * Base row holder that also observes lifecycles; the adapter sets item before calling bind, whose
 * default does nothing.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView),
    DefaultLifecycleObserver {

    lateinit var item: T

    open fun bind(position: Int, model: T) {
        // Do nothing
    }
}
