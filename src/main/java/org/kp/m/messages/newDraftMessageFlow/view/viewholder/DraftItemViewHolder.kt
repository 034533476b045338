/*
 * Holds a draft message row. It binds the shared view model once and binds the row's item on each
 * bind.
 */
package org.kp.m.messages.newDraftMessageFlow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.databinding.MessageDraftItemBinding
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel

class DraftItemViewHolder(
    private val binding: MessageDraftItemBinding,
    viewModel: NewDraftMessageViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        // Set once at creation, because the same view model serves every item this holder shows.
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BindingVariables.dataModel, dataModel)
        // Applies the new item at once, so the row holds its data before RecyclerView measures it.
        binding.executePendingBindings()
    }
}
