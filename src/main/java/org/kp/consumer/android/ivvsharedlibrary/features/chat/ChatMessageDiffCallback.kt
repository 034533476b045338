/*
 * Tells RecyclerView's DiffUtil how two snapshots of chat messages differ, so only changed rows
 * are redrawn. DiffUtil first matches rows with areItemsTheSame. It then calls areContentsTheSame
 * only for matched pairs, to decide whether a matched row needs rebinding. Both lists must stay
 * unchanged while the diff runs.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.chat

import androidx.recyclerview.widget.DiffUtil

import org.kp.consumer.android.ivvsharedlibrary.model.ChatMessageModel

class ChatMessageDiffCallback(
    private val oldList: MutableList<ChatMessageModel>,
    private val newList: MutableList<ChatMessageModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * A message's identity is its body, sender and timestamp together, so two messages equal in
     * all three count as the same row even if their other fields differ.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].messageBody == newList[newItemPosition].messageBody &&
                oldList[oldItemPosition].senderUUID == newList[newItemPosition].senderUUID &&
                oldList[oldItemPosition].timestamp == newList[newItemPosition].timestamp
    }

    /**
     * Adds the received flag, role icon, origin and type to the identity fields. For example, a
     * message whose type changes while its body, sender and timestamp match is rebound in place
     * instead of being removed and reinserted.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].messageBody == newList[newItemPosition].messageBody &&
                oldList[oldItemPosition].senderUUID == newList[newItemPosition].senderUUID &&
                oldList[oldItemPosition].timestamp == newList[newItemPosition].timestamp &&
                oldList[oldItemPosition].isReceivedMessage == newList[newItemPosition].isReceivedMessage &&
                oldList[oldItemPosition].roleIconResourceId == newList[newItemPosition].roleIconResourceId &&
                oldList[oldItemPosition].origin == newList[newItemPosition].origin &&
                oldList[oldItemPosition].type == newList[newItemPosition].type
    }
}
