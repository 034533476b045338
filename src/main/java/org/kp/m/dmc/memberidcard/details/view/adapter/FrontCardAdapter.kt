/*
 * Feeds a RecyclerView with front-card items whose lists are diffed through FrontCardDiffCallback.
 * getItemViewType turns each item's viewType into its FrontCardItemType ordinal, and
 * onCreateViewHolder maps that ordinal back to the enum entry that builds the holder, passing the
 * shared DmcFrontCardViewModel.
 */
package org.kp.m.dmc.memberidcard.details.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel
import org.kp.m.dmc.memberidcard.details.viewmodel.FrontCardItemType

class FrontCardAdapter(private val viewModel: DmcFrontCardViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(
        AsyncDifferConfig.Builder(
            FrontCardDiffCallback()
        ).build()
    ) {
    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        return FrontCardItemType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // Unchecked cast: an item whose viewType is not a FrontCardItemType throws
        // ClassCastException here.
        return (getItem(position).viewType as FrontCardItemType).ordinal
    }
}
