/*
 * Feeds the set-up auto refill list to RecyclerView and diffs each new list with the generic async
 * differ config. Each item's viewType is reported as its enum ordinal, and that ordinal is turned
 * back into the enum to create the holder. Both directions use ordinals, so the enum's order alone
 * decides the view type ints.
 */
package org.kp.m.pharmacy.setupautorefill.view.viewholder

import org.kp.m.core.view.getGenericAsyncDifferConfig
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class SetUpAutoRefillAdapter(
    private val viewModel: SetUpAutoRefillViewModel
) : ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(getGenericAsyncDifferConfig()) {
    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        val itemState = getItem(position)
        holder.bindData(itemState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        return SetUpAutoRefillSectionType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // Throws ClassCastException if an item's viewType is not a SetUpAutoRefillSectionType.
        return (getItem(position).viewType as SetUpAutoRefillSectionType).ordinal
    }
}
