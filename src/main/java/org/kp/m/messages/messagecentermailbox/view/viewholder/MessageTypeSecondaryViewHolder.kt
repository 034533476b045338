/*
 * Binds one customer service row of the mailbox list by handing the shared mailbox view model and
 * the row's item to the generated layout binding.
 */
package org.kp.m.messages.messagecentermailbox.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.app.messages.BindingVariables
import org.kp.m.messages.databinding.CustomerServiceMessageItemBinding
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel

class MessageTypeSecondaryViewHolder(
    val binding: CustomerServiceMessageItemBinding,
    val messageTypeViewModel: MessageCenterMailboxViewModel,
) : BindingViewHolder<ViewTypeItem>(binding) {
    override fun bindData(dataModel: ViewTypeItem) {
        binding.run {
            setVariable(BindingVariables.viewModel, messageTypeViewModel)
            setVariable(BindingVariables.dataModel, dataModel)
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous item's values.
            executePendingBindings()
        }
    }
}
