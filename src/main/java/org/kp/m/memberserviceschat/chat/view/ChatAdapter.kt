/*
 * Feeds chat item states to a RecyclerView and binds each one with the view holder for its type.
 * The item's itemType ordinal is the view type, and onCreateViewHolder turns that number back into
 * an ItemStateType constant, which builds the holder and receives the shared ChatViewModel. List
 * updates are diffed off the main thread through ChatItemDiffCallback. onBindViewHolder then casts
 * each item to the state class its holder expects.
 */
package org.kp.m.memberserviceschat.chat.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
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
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ChatItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingChatImageItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingFileChatItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.IncomingTextFileChatItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ItemStateType
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingChatImageItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingFileChatItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.OutgoingTextFileChatItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ParticipantEventItemState
import org.kp.m.memberserviceschat.chat.viewmodel.itemstate.ParticipantTypingChangeItemState

/**
 * chatViewModel is held only to pass into ItemStateType.createViewHolder for each new row.
 */
class ChatAdapter(val chatViewModel: ChatViewModel) :
    ListAdapter<ChatItemState, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder(ChatItemDiffCallback()).build()
    ) {
    /**
     * The ordinal ties view types to the declaration order of ItemStateType, since
     * onCreateViewHolder indexes values() with the same number. For example, an item whose
     * itemType is the third constant gets view type 2 and is built by values()[2]. This relies on
     * itemType being an ItemStateType.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder was created from this item's type, so each cast below holds only while
        // createViewHolder returns the holder class that matches the state class for that type; a
        // mismatch shows up here as a ClassCastException.
        val itemState = getItem(position)
        when (holder) {
            is IncomingItemViewHolder -> {
                holder.bind(itemState as IncomingItemState)
            }
            is OutgoingItemViewHolder -> {
                holder.bind(itemState as OutgoingItemState)
            }
            is ParticipantEventViewHolder -> {
                holder.bind(itemState as ParticipantEventItemState)
            }
            is ParticipantTypingChangeViewHolder -> {
                holder.bind(itemState as ParticipantTypingChangeItemState)
            }
            is OutgoingChatImageViewHolder -> {
                holder.bind(itemState as OutgoingChatImageItemState)
            }
            is IncomingChatImageViewHolder -> {
                holder.bind(itemState as IncomingChatImageItemState)
            }
            is OutgoingFileChatViewHolder -> {
                holder.bind(itemState as OutgoingFileChatItemState)
            }
            is IncomingFileChatViewHolder -> {
                holder.bind(itemState as IncomingFileChatItemState)
            }
            is OutgoingTextFileChatViewHolder -> {
                holder.bind(itemState as OutgoingTextFileChatItemState)
            }
            is IncomingTextFileChatViewHolder -> {
                holder.bind(itemState as IncomingTextFileChatItemState)
            }
            else -> {
                // Reached by any holder class with no branch above, such as one added for a new
                // ItemStateType constant.
                throw IllegalArgumentException("Unknown view holder")
            }
        }.exhaustive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // RecyclerView passes back a value from getItemViewType here, so it is a valid index into
        // values().
        return ItemStateType.values()[viewType].createViewHolder(
            parent,
            LayoutInflater.from(parent.context),
            chatViewModel
        )
    }
}
