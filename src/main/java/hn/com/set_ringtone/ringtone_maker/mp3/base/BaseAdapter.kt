/*
 * Keeps a list of items for a RecyclerView and binds each one to a holder built for its view type.
 * View types travel as enum ordinals: getItemViewType emits the ordinal, and the subclass's
 * resolveViewType turns it back into a ViewType that supplies the layout and creates the holder.
 * Bound holders are registered as observers of the parent's lifecycle and unregistered when
 * recycled.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import hn.com.set_ringtone.ringtone_maker.mp3.helper.AppPreference
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseAdapter<T : Item> : RecyclerView.Adapter<BaseViewHolder<*>>(),
    KoinComponent {
    private val appPreference by inject<AppPreference>()

    val items: MutableList<T> = mutableListOf()

    private var observedLifecycle: Lifecycle? = null

    fun addItems(data: List<T>) {
        items.addAll(data)
        // The start index is computed after addAll: 3 existing items plus 2 new ones give size 5,
        // so the inserted range starts at 3 with count 2.
        notifyItemRangeInserted(items.size - data.size, data.size)
    }

    fun clearItems() {
        // The count is taken before clear, because afterwards size is 0 and the removed range
        // would be empty.
        val itemCount = items.size
        items.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<T>)
        holder.item = items[position]
        observedLifecycle?.addObserver(holder)
        holder.bind(position, items[position])
    }

    abstract fun resolveViewType(viewType: Int): BaseViewType

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.ordinal
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val type = resolveViewType(viewType) as ViewType
        val view =
            LayoutInflater.from(parent.context).inflate(type.layoutId, parent, false)
        return type.createHolder(view).apply {
            // Holders observe the parent's lifecycle while bound (see onBindViewHolder). With no
            // owner on the view tree they are not registered.
            observedLifecycle = parent.findViewTreeLifecycleOwner()?.lifecycle
        }
    }

    final override fun onViewRecycled(holder: BaseViewHolder<*>) {
        observedLifecycle?.removeObserver(holder)
    }
}
