/*
 * Recycler adapter for locator filter rows. Each item's view type is a LocatorFilterType; its
 * ordinal is reported as the view type and then used to look the enum back up when creating a
 * holder, which receives the view model.
 */
package org.kp.m.locator.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.locator.alllocations.view.LocatorFilterType
import org.kp.m.locator.alllocations.viewmodel.LocatorFilterViewModel

internal class LocatorFilterAdapter(private val viewModel: LocatorFilterViewModel) : ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = LocatorFilterType.values()[viewType].createViewHolder(
        parent,
        LayoutInflater.from(parent.context),
        viewModel
    )

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) =
        holder.bindData(getItem(position))

    /**
     * Casts fail if an item's viewType is not a LocatorFilterType, and the ordinal must match
     * values() order for onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = (getItem(position).viewType as LocatorFilterType).ordinal
}
