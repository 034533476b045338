/*
 * Defines the two row kinds of the mailbox list and how to build a holder for each. The adapter
 * uses an entry's ordinal as the RecyclerView view type and calls createViewHolder on the matching
 * entry. That entry inflates its own binding and wraps it in its holder together with the view
 * model.
 */
package org.kp.m.messages.messagecentermailbox.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.messages.databinding.CustomerServiceMessageItemBinding
import org.kp.m.messages.databinding.MessageMailboxItemBinding
import org.kp.m.messages.messagecentermailbox.view.viewholder.MessageTypeSecondaryViewHolder
import org.kp.m.messages.messagecentermailbox.view.viewholder.MessageTypeViewHolder
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel

/**
 * Declaration order fixes the ordinals used as view type ids. Both encoding and decoding read this
 * same enum, so the ids stay consistent within one build.
 */
enum class MessageMailboxTypeViewType {
    MESSAGE_MAILBOX_TYPE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MessageCenterMailboxViewModel
        ): BindingViewHolder<Any?> {
            // The binding is inflated without attaching to the parent, because RecyclerView
            // attaches holder views itself.
            val binding = MessageMailboxItemBinding.inflate(layoutInflater, parent, false)
            return MessageTypeViewHolder(binding, viewModel)
        }
    },
    CUSTOMER_SERVICE_MESSAGE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: MessageCenterMailboxViewModel
        ): BindingViewHolder<Any?> {
            // Customer-service rows use their own binding and the secondary view holder.
            val binding = CustomerServiceMessageItemBinding.inflate(layoutInflater, parent, false)
            return MessageTypeSecondaryViewHolder(binding, viewModel)
        }
    };

    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: MessageCenterMailboxViewModel
    ): BindingViewHolder<Any?>
}
