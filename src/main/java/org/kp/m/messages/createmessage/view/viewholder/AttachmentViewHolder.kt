/*
 * Binds one attachment row by giving its layout the row's state and the create-message view model,
 * then flushing the bindings at once.
 */
package org.kp.m.messages.createmessage.view.viewholder

import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel
import org.kp.m.messages.data.model.AttachmentDataItemState
import org.kp.m.messages.databinding.MessageAttachmentRowCardBinding
import org.kp.mobile.core.BindingViewHolder

class AttachmentViewHolder(
    private val binding: MessageAttachmentRowCardBinding,
    private val createMessageViewModel: CreateMessageViewModel
) : BindingViewHolder<AttachmentDataItemState>(binding) {
    override fun bindData(dataModel: AttachmentDataItemState) {
        binding.setViewState(dataModel)
        binding.setViewModel(createMessageViewModel)
        // Applies the new values now, so a recycled row does not briefly show the previous item's
        // data.
        binding.executePendingBindings()
    }
}
