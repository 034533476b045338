/*
 * Binds an info item and the list view model into a row layout. Both the ROMI and MyChart info row
 * kinds use this holder.
 */
package org.kp.m.mmr.romilist.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BindingVariables
import org.kp.m.mmr.romilist.viewmodel.RomiItemsListViewModel
import org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState2 as RomiInfoItemState

internal class ItemsInfoViewHolder(val binding: ViewDataBinding, val viewModel: RomiItemsListViewModel)
    : BindingViewHolder<RomiInfoItemState>(binding) {

    /**
     * The view model is the same for every row, so it is set once per holder; only the item state
     * changes on rebind.
     */
    init {
        binding.setVariable(BindingVariables.romiItemsListViewModel, viewModel)
    }

    override fun bindData(dataModel: RomiInfoItemState) {
        with(binding) {
            setVariable(BindingVariables.romiInfoItemState, dataModel)
            // Applies the new item at once rather than on the next frame, so a recycled row never
            // briefly shows the old item.
            executePendingBindings()
        }
    }
}
