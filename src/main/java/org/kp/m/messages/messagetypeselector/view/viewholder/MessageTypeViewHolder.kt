/*
 * Binds one selectable message-type row: the layout gets the shared view model and the row's item
 * state, and executePendingBindings applies them immediately so a recycled holder does not briefly
 * show its previous item.
 */
package org.kp.m.messages.messagetypeselector.view.viewholder

import org.kp.app.messages.BindingVariables
import org.kp.m.messages.databinding.ItemMessageTypeSelectorBinding
import org.kp.m.messages.messagetypeselector.viewmodel.MessageTypeViewModel
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem

internal class MessageTypeViewHolder(private val binding: ItemMessageTypeSelectorBinding, val messageTypeViewModel: MessageTypeViewModel) : BindingViewHolder<ViewTypeItem>(binding) {

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BindingVariables.viewModel, messageTypeViewModel)
        binding.setVariable(BindingVariables.itemState, dataModel)
        binding.executePendingBindings()
    }
}
