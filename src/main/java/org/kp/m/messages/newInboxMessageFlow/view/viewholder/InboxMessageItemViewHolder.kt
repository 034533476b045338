/*
 * Binds one inbox message row: the view model is set once when the holder is made, and each bind
 * swaps in that row's data.
 */
package org.kp.m.messages.newInboxMessageFlow.view.viewholder

import org.kp.app.messages.BindingVariables as BR
import org.kp.m.messages.databinding.ItemMessageListInboxBinding
import org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

class InboxMessageItemViewHolder(
    private val binding: ItemMessageListInboxBinding,
    viewModel: NewInboxMessageViewModel
) :
    BindingViewHolder<ViewTypeItem>(binding) {
    init {
        // Set once because a recycled holder keeps the same view model for every row it shows.
        binding.setVariable(BR.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.dataModel, dataModel)
        // Applies the bindings at once, so the row shows its new data before RecyclerView lays it
        // out.
        binding.executePendingBindings()
    }
}
