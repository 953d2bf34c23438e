/*
 * Shows a searchable list of FileViewType rows. The adapter holds two lists: items has every row,
 * and filteredItems has the rows on screen. The filter rebuilds filteredItems from items. Binding,
 * the item count and the view types all read filteredItems, so the screen follows the last filter
 * result. addItems2 appends to both lists at once, so new rows show up without a filter run.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.widget.Filter
import android.widget.Filterable

class ContactAdapter : BaseAdapter<FileViewType>(), Filterable {

    private val contactFilter = CustomFilterContact(this)
    val filteredItems: ArrayList<FileViewType> = ArrayList()

    private class CustomFilterContact(private val adapter: ContactAdapter) : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            // Perform filtering logic here
            val filteredList = ArrayList<Any>()

            // A null or empty query restores every item of any kind. Otherwise only
            // ContactManagerInTabType rows whose name contains the query, ignoring case, are kept;
            // for example, "ann" keeps "Joanna".
            if (charSequence.isNullOrEmpty()) {
                filteredList.addAll(adapter.items)
            } else {
                val contactItems = adapter.items.filterIsInstance<FileViewType.ContactManagerInTabType>()
                val filteredContactItems = contactItems.filter { contactItem ->
                    contactItem.contactFile.name.lowercase().contains(charSequence.toString().lowercase())
                }
                filteredList.addAll(filteredContactItems)
            }

            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // Publish the filtered results to update the UI
            adapter.filteredItems.clear()
            // Replaces the shown rows with the filter result and redraws the whole list, since any
            // position may have changed.
            adapter.filteredItems.addAll(filterResults?.values as List<FileViewType>)
            adapter.notifyDataSetChanged()
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<FileViewType>)
        val viewItem = filteredItems[position]
        holder.item = viewItem
        holder.bind(position, viewItem)
    }

    override fun resolveViewType(viewType: Int): BaseViewType {
        // The view type number is a ViewType ordinal, matching getItemViewType, so entries maps it
        // back to the same kind.
        return ViewType.entries[viewType]
    }

    override fun getItemViewType(position: Int): Int {
        return filteredItems[position].viewType.ordinal
    }

    fun addItems2(items: List<FileViewType>) {
        this.items.addAll(items)
        this.filteredItems.addAll(items)
        // The inserted range starts at the old shown count: with 3 rows shown and 2 added,
        // positions 3 and 4 are notified.
        notifyItemRangeInserted(this.filteredItems.size - items.size, items.size)
    }

    override fun getFilter(): Filter {
        return contactFilter
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

}
