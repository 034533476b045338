/*
 * Enumerates the picker's row types, and each entry builds its own view holder. The adapter uses
 * an entry's ordinal as the RecyclerView view type, so adding or reordering entries changes those
 * ints. Both directions of the mapping come from the same enum, so they stay consistent.
 */
package org.kp.m.carecompanion.bedsideproxypicker.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.carecompanion.bedsideproxypicker.view.viewholder.BedsideProxyViewHolder
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.BedsideProxyPickerViewModel
import org.kp.m.carecompanion.databinding.ItemProxyBedsideBinding
import org.kp.mobile.core.BindingViewHolder

enum class BedsideProxyViewType {
    PROXY_ITEM_TYPE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: BedsideProxyPickerViewModel
        ): BindingViewHolder<Any?> {
            // attachToRoot is false because RecyclerView attaches item views itself, while parent
            // still supplies the layout params.
            val binding = ItemProxyBedsideBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return BedsideProxyViewHolder(binding, viewModel)
        }

    };

    /**
     * Every entry must implement this, which lets the adapter call it on any value from values().
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        viewModel: BedsideProxyPickerViewModel
    ): BindingViewHolder<Any?>
}
