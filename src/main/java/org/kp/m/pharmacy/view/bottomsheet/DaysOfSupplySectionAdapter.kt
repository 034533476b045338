/*
 * Shows ViewTypeItem rows in a RecyclerView, with ListAdapter diffing list updates.
 * getItemViewType turns each item's section type into its ordinal, and onCreateViewHolder maps
 * that ordinal back to the enum entry to build the holder.
 */
package org.kp.m.pharmacy.view.bottomsheet

import org.kp.m.core.view.getGenericAsyncDifferConfig
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel

/**
 * AsyncListAdapter of [BindingViewHolder] to show the days of supply sections.
 */
class DaysOfSupplySectionAdapter(private val
    viewModel: PharmacySelectDaysOfSupplyViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        return PharmacySelectDaysOfSupplySectionType.values()[viewType].createViewHolder(parent, viewModel)
    }

    /**
     * Every item's viewType must be a PharmacySelectDaysOfSupplySectionType, or this cast throws.
     */
    override fun getItemViewType(position: Int): Int =
            (getItem(position).viewType as PharmacySelectDaysOfSupplySectionType).ordinal
}
