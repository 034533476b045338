/*
 * Binds a sent-message row, setting the view model once at creation and the row's item on every
 * bind.
 */
package org.kp.m.messages.newSendMessageFlow.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.databinding.SentMessageItemBinding
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewModel

class SentItemViewHolder(
    private val binding: SentMessageItemBinding,
    viewModel: NewSendMessageViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BindingVariables.dataModel, dataModel)
        // Applies the binding now rather than on the next frame, so a recycled row never shows the
        // previous item's data.
        binding.executePendingBindings()
    }
}
