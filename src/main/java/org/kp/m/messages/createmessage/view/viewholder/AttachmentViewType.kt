/*
 * Builds the view holders for attachment rows; each constant supplies the holder for one row kind,
 * and ATTACHMENT_ITEM is the only one.
 */
package org.kp.m.messages.createmessage.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel
import org.kp.m.messages.data.model.AttachmentDataItemState
import org.kp.m.messages.databinding.MessageAttachmentRowCardBinding
import org.kp.mobile.core.BindingViewHolder

enum class AttachmentViewType {
    ATTACHMENT_ITEM{
        override fun createViewHolder(
            parent: ViewGroup,
            createMessageViewModel: CreateMessageViewModel): BindingViewHolder<AttachmentDataItemState> {

            // Inflated without attaching, since the RecyclerView adds the row itself; the view
            // model is passed along for the layout's bindings.
            return AttachmentViewHolder(
                MessageAttachmentRowCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                createMessageViewModel
            )
        }
    };

    /**
     * Every constant must implement this, so adding a row kind forces a holder factory for it.
     */
    abstract fun createViewHolder(parent: ViewGroup, createMessageViewModel: CreateMessageViewModel): BindingViewHolder<AttachmentDataItemState>
}
