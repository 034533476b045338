/*
 * Binds one mailbox row of the list by handing the shared mailbox view model and the row's item to
 * the generated layout binding.
 */
package org.kp.m.messages.messagecentermailbox.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.databinding.MessageMailboxItemBinding
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel

class MessageTypeViewHolder(
    val binding: MessageMailboxItemBinding,
    val messageTypeViewModel: MessageCenterMailboxViewModel,
) : BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        binding.run {
            setVariable(BindingVariables.viewModel, messageTypeViewModel)
            // Unlike the customer service row, which uses dataModel, this row's item is set as
            // itemState, so its layout refers to it by that name.
            setVariable(BindingVariables.itemState, dataModel)
            executePendingBindings()
        }
    }
}
