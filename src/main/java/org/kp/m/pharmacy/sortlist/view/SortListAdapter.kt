/*
 * Shows the sort screen as a list with a header row and a row for each option. Each item's section
 * type picks both its view type and its view holder. Every holder gets the shared view model, so
 * option rows can report taps back to it.
 */
package org.kp.m.pharmacy.sortlist.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.sortlist.view.viewholder.SortByViewHolder
import org.kp.m.pharmacy.sortlist.view.viewholder.SortOptionsViewHolder
import org.kp.m.pharmacy.sortlist.viewmodel.SortListViewModel
import org.kp.m.pharmacy.sortlist.viewmodel.itemstate.SortByItemState
import org.kp.m.pharmacy.sortlist.viewmodel.itemstate.SortOptionsItemState

class SortListAdapter(val sortListViewModel: SortListViewModel) :
    ListAdapter<ViewTypeItem, RecyclerView.ViewHolder>(SortItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        //these alwayS return section types
        return (getItem(position).viewType as SortListSectionType).ordinal
    }

    @Suppress("LABEL_NAME_CLASH")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = with(getItem(position)) {
        when (holder) {
            is SortByViewHolder -> holder.bindViewItems(this as SortByItemState)
            is SortOptionsViewHolder -> holder.bindViewItems(this@with as SortOptionsItemState)
            else -> throw IllegalArgumentException("Unknown view holder")
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType by indexing the section types with the ordinal.
        return SortListSectionType.values()[viewType].createViewHolder(parent, LayoutInflater.from(parent.context), sortListViewModel)
    }
}
