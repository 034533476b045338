/*
 * Maps each kind of chat row to a factory that inflates that row's view binding and wraps it in
 * the matching RecyclerView view holder. The item state classes default their itemType to one of
 * these constants, so whatever builds the list can get the right holder from a state's type alone.
 * Each constant overrides the abstract createViewHolder declared at the end of the enum. Some
 * holders are handed the chat view model and others ignore it.
 */
package org.kp.m.memberserviceschat.chat.viewmodel.itemstate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.kp.m.memberserviceschat.chat.view.viewholder.IncomingChatImageViewHolder
import org.kp.m.memberserviceschat.chat.view.viewholder.IncomingFileChatViewHolder
import org.kp.m.memberserviceschat.chat.view.viewholder.IncomingItemViewHolder
import org.kp.m.memberserviceschat.chat.view.viewholder.IncomingTextFileChatViewHolder
import org.kp.m.memberserviceschat.chat.view.viewholder.OutgoingChatImageViewHolder
import org.kp.m.memberserviceschat.chat.view.viewholder.OutgoingFileChatViewHolder
import org.kp.m.memberserviceschat.chat.view.viewholder.OutgoingItemViewHolder
import org.kp.m.memberserviceschat.chat.view.viewholder.OutgoingTextFileChatViewHolder
import org.kp.m.memberserviceschat.chat.view.viewholder.ParticipantEventViewHolder
import org.kp.m.memberserviceschat.chat.view.viewholder.ParticipantTypingChangeViewHolder
import org.kp.m.memberserviceschat.chat.viewmodel.ChatViewModel
import org.kp.m.memberserviceschat.databinding.ChatAgentJoinedMessageBinding
import org.kp.m.memberserviceschat.databinding.ChatFileAttachmentMessageBinding
import org.kp.m.memberserviceschat.databinding.ItemChatIncomingImageAttachmentMessageBinding
import org.kp.m.memberserviceschat.databinding.ItemChatIncomingMessageBinding
import org.kp.m.memberserviceschat.databinding.ItemChatIncomingTextFileAttachmentBinding
import org.kp.m.memberserviceschat.databinding.ItemChatOutgoingMessageBinding
import org.kp.m.memberserviceschat.databinding.ItemChatOutgoingTextFileAttachmentBinding
import org.kp.m.memberserviceschat.databinding.OutgoingFileAttachmentBinding
import org.kp.m.memberserviceschat.databinding.OutgoingImageAttachmentBinding
import org.kp.m.memberserviceschat.databinding.ParticipantTypeChangeEventBinding

/**
 * Enum class for storing types of chat item state
 *
 */
enum class ItemStateType {

    /**
     * Plain outgoing text row; its holder receives only the binding, so the passed view model goes
     * unused here.
     */
    OUTGOING {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            chatViewModel: ChatViewModel
        ): RecyclerView.ViewHolder {
            // Passing false for attachToParent lets RecyclerView add the row itself, since a view
            // that already has a parent cannot be added again; the parent is still used to resolve
            // the layout params of the inflated root.
            val itemBinding = ItemChatOutgoingMessageBinding.inflate(layoutInflater, parent, false)
            return OutgoingItemViewHolder(itemBinding)
        }
    },

    /**
     * Plain incoming text row, the type IncomingItemState defaults to; like OUTGOING it builds its
     * holder from the binding alone.
     */
    INCOMING {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            chatViewModel: ChatViewModel
        ): RecyclerView.ViewHolder {
            val itemBinding = ItemChatIncomingMessageBinding.inflate(layoutInflater, parent, false)
            return IncomingItemViewHolder(itemBinding)
        }
    },

    /**
     * Participant event row, inflated from the agent-joined message layout; this is the third and
     * last constant whose holder takes no view model.
     */
    PARTICIPANT_EVENT {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            chatViewModel: ChatViewModel
        ): RecyclerView.ViewHolder {
            val itemBinding = ChatAgentJoinedMessageBinding.inflate(layoutInflater, parent, false)
            return ParticipantEventViewHolder(itemBinding)
        }
    },

    /**
     * Outgoing image attachment row; from here on every holder also gets the chat view model.
     */
    OUTGOING_CHAT_IMAGE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            chatViewModel: ChatViewModel
        ): RecyclerView.ViewHolder {
            val outgoingImageAttachmentBinding = OutgoingImageAttachmentBinding.inflate(layoutInflater, parent, false)
            return OutgoingChatImageViewHolder(outgoingImageAttachmentBinding, chatViewModel)
        }
    },

    /**
     * Incoming image row, the default type of IncomingChatImageItemState.
     */
    INCOMING_CHAT_IMAGE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            chatViewModel: ChatViewModel
        ): RecyclerView.ViewHolder {
            // The binding name differs from the outgoing image layout, so the two image directions
            // use separate layouts.
            val itemBinding =
                ItemChatIncomingImageAttachmentMessageBinding.inflate(layoutInflater, parent, false)
            return IncomingChatImageViewHolder(itemBinding, chatViewModel)
        }
    },

    /**
     * Outgoing generic file attachment row.
     */
    OUTGOING_CHAT_FILE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            chatViewModel: ChatViewModel
        ): RecyclerView.ViewHolder {
            val itemBinding = OutgoingFileAttachmentBinding.inflate(layoutInflater, parent, false)
            return OutgoingFileChatViewHolder(itemBinding, chatViewModel)
        }
    },

    /**
     * Incoming generic file row, the default type of IncomingFileChatItemState; its layout binding
     * is ChatFileAttachmentMessageBinding rather than an item-prefixed one.
     */
    INCOMING_CHAT_FILE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            chatViewModel: ChatViewModel
        ): RecyclerView.ViewHolder {
            val itemBinding = ChatFileAttachmentMessageBinding.inflate(layoutInflater, parent, false)
            return IncomingFileChatViewHolder(itemBinding, chatViewModel)
        }
    },
    /**
     * Outgoing text file attachment row, kept apart from OUTGOING_CHAT_FILE so a text file gets
     * its own layout and holder.
     */
    OUTGOING_CHAT_TEXT_FILE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            chatViewModel: ChatViewModel
        ): RecyclerView.ViewHolder {
            val outgoingTextFileAttachmentBinding = ItemChatOutgoingTextFileAttachmentBinding
                .inflate(layoutInflater, parent, false)
            return OutgoingTextFileChatViewHolder(outgoingTextFileAttachmentBinding, chatViewModel)
        }
    },

    /**
     * Incoming text file row, the default type of IncomingTextFileChatItemState.
     */
    INCOMING_CHAT_TEXT_FILE {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            chatViewModel: ChatViewModel
        ): RecyclerView.ViewHolder {
            val incomingTextFileAttachmentBinding = ItemChatIncomingTextFileAttachmentBinding
                .inflate(layoutInflater, parent, false)
            return IncomingTextFileChatViewHolder(incomingTextFileAttachmentBinding, chatViewModel)
        }
    },

    /**
     * Participant type change row, inflated from its own event layout and, unlike
     * PARTICIPANT_EVENT, given the view model.
     */
    PARTICIPANT_TYPE_CHANGE_EVENT {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            chatViewModel: ChatViewModel
        ): RecyclerView.ViewHolder {
            val binding = ParticipantTypeChangeEventBinding.inflate(layoutInflater, parent, false)
            return ParticipantTypingChangeViewHolder(binding, chatViewModel)
        }
    };

    /**
     * Abstract, so every new constant must supply its own factory or the enum will not compile;
     * callers pass the list's parent ViewGroup, an inflater and the chat view model, and get back
     * a new holder each call.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        chatViewModel: ChatViewModel
    ): RecyclerView.ViewHolder

}
