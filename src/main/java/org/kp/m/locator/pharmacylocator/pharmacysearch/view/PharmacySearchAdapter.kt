/*
 * Shows pharmacy search rows in a RecyclerView: each item's PharmacyLocatorSearchSectionType is
 * passed as its ordinal view type, and onCreateViewHolder maps that number back to the enum to
 * build the holder.
 */
package org.kp.m.locator.pharmacylocator.pharmacysearch.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewModel

class PharmacySearchAdapter(private val viewModel: PharmacySearchViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {
    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) = holder.bindData(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> =
        PharmacyLocatorSearchSectionType.values()[viewType].createViewHolder(parent, viewModel)

    /**
     * Any item whose viewType is not a PharmacyLocatorSearchSectionType makes this cast throw.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position).viewType as PharmacyLocatorSearchSectionType).ordinal
}
