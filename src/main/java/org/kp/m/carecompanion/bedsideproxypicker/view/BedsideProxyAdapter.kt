/*
 * Renders picker rows with a diffing ListAdapter. Each item's viewType must be a
 * BedsideProxyViewType. Its ordinal serves as RecyclerView's int view type and is turned back into
 * the enum to create the matching holder. The view model is handed to every holder so rows can
 * report clicks.
 */
package org.kp.m.carecompanion.bedsideproxypicker.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.BedsideProxyPickerViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem

class BedsideProxyAdapter(private val viewModel: BedsideProxyPickerViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {
    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // Reverses getItemViewType, so 0 maps to PROXY_ITEM_TYPE.
        return BedsideProxyViewType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // An item whose viewType is not a BedsideProxyViewType makes this cast throw.
        return (getItem(position).viewType as BedsideProxyViewType).ordinal
    }
}
