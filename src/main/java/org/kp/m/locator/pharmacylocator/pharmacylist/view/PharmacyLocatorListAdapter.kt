/*
 * Feeds a RecyclerView from ViewTypeItem rows using a shared async differ config. Each row's
 * section type becomes its view type, and that view type selects the section that builds the
 * holder.
 */
package org.kp.m.locator.pharmacylocator.pharmacylist.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel

class PharmacyLocatorListAdapter(
    val viewModel: PharmacyListViewModel
) :
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        // The viewType is the ordinal stored by getItemViewType, so indexing values() returns the
        // same section constant.
        return PharmacyLocatorListSectionType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // Any row whose viewType is not a PharmacyLocatorListSectionType fails this cast with a
        // ClassCastException.
        return (getItem(position).viewType as PharmacyLocatorListSectionType).ordinal
    }
}
