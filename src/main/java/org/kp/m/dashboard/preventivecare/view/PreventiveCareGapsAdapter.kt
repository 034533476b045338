/*
 * Feeds a RecyclerView with the preventive care section list, where each item's viewType is a
 * PreventiveCareSectionTypes entry. getItemViewType turns that entry into its ordinal.
 * onCreateViewHolder turns the ordinal back into the entry, which builds the matching holder with
 * the shared view model. onBindViewHolder then passes the item at that position to the holder.
 * Diffing uses the shared generic differ config.
 */
package org.kp.m.dashboard.preventivecare.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dashboard.preventivecare.view.viewholder.PreventiveCareSectionTypes
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel

/**
 * This is the adapter class for preventive care section list
 */
class PreventiveCareGapsAdapter(private val preventiveCareViewModel: PreventiveCareViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        // Reverses getItemViewType: an item whose type has ordinal 2 gives values()[2], the same
        // entry that then builds the holder.
        val sectionType = PreventiveCareSectionTypes.values()[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        // The holder is built for one item kind and cast to accept any ViewTypeItem. This relies
        // on getItemViewType routing only items of that kind to it.
        @Suppress("UNCHECKED_CAST")
        return sectionType.createViewHolder(parent, layoutInflater, preventiveCareViewModel) as BindingViewHolder<ViewTypeItem>
    }

    /**
     * An item whose viewType is not a PreventiveCareSectionTypes throws ClassCastException here.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position).viewType as PreventiveCareSectionTypes).ordinal
}
