/*
 * Shows the filter sections as a diffing list. Each row's viewType is cast to
 * FilterMedListSectionType, and its ordinal becomes the RecyclerView view type. onCreateViewHolder
 * maps that number back to the enum entry that builds the holder. onBindViewHolder casts the row
 * to the state its holder expects. The view model is handed to every holder, so clicks reach it
 * directly.
 */
package org.kp.m.pharmacy.filterMedlist.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.filterMedlist.view.viewholder.FillStatusViewHolder
import org.kp.m.pharmacy.filterMedlist.view.viewholder.PrescribedByViewHolder
import org.kp.m.pharmacy.filterMedlist.view.viewholder.ResetFiltersViewHolder
import org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.FillStatusItemState
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.PrescribedByFilterItemState
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.ResetFiltersItemState

/** The filter screen's sections, in the order the view model lists them. */
class FilterMedListAdapter(private val viewModel: FilterMedListViewModel) :
    ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ViewTypeItem>() {
        /**
         * Rows are matched by section type alone, so two rows of the same type in one list would
         * be treated as the same item.
         */
        override fun areItemsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) = oldItem.viewType == newItem.viewType
        /**
         * Relies on the row states' equals. A new state with equal fields is not rebound.
         */
        override fun areContentsTheSame(oldItem: ViewTypeItem, newItem: ViewTypeItem) = oldItem == newItem
    }) {

    // Throws ClassCastException for a row whose viewType is not a FilterMedListSectionType. For
    // example, a FILL_STATUS row yields 1.
    override fun getItemViewType(position: Int): Int = (getItem(position).viewType as FilterMedListSectionType).ordinal

    // Indexes values() with the ordinal from getItemViewType, so the mapping round-trips for every
    // entry.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FilterMedListSectionType.values()[viewType].createViewHolder(parent, LayoutInflater.from(parent.context), viewModel)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder was chosen from the row's section, so each cast holds as long as a section's
        // enum entry and its row state class agree. Any other holder is left unbound.
        when (holder) {
            is PrescribedByViewHolder -> holder.bindViewItems(item as PrescribedByFilterItemState)
            is FillStatusViewHolder -> holder.bindViewItems(item as FillStatusItemState)
            is ResetFiltersViewHolder -> holder.bindViewItems(item as ResetFiltersItemState)
        }
    }
}
