/*
 * Feeds a RecyclerView with back-card items whose lists are diffed through BackCardDiffCallback.
 * getItemViewType turns each item's viewType into its BackCardItemType ordinal, and
 * onCreateViewHolder maps that ordinal back to the enum entry that builds the holder, passing the
 * shared view model.
 */
package org.kp.m.dmc.memberidcard.details.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemType
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel

class BackCardAdapter(private val viewModel: BackCardViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(
        AsyncDifferConfig.Builder(
            BackCardDiffCallback()
        ).build()
    ) {
    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        return BackCardItemType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // Unchecked cast: an item whose viewType is not a BackCardItemType throws
        // ClassCastException here.
        return (getItem(position).viewType as BackCardItemType).ordinal
    }
}
