/*
 * RecyclerView adapter whose rows come from its own copy of the messages. updateData diffs the old
 * list against the new one before replacing the copy, while updateParticipants swaps the name
 * lookup and redraws every row. Each message's received flag picks its row type, and the row type
 * picks one of two row layouts. The holder is an inner class, so bind reads the adapter's current
 * participants and behavioural flag.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.chat

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.model.ChatMessageModel
import org.kp.consumer.android.ivvsharedlibrary.model.Participant

/**
 * The chat's message list: received messages on one side, the user's own on the other, each with
 * its sender's name (from the participant list, else the message's origin), body and time. In a
 * behavioural visit no role icon is shown.
 */
class ChatMessagesAdapter(private val isBehavioralVisit: Boolean) :
    RecyclerView.Adapter<ChatMessagesAdapter.MessageViewHolder>() {

    /**
     * Owned list: updateData copies the caller's items in, so later edits to the caller's list go
     * unseen until the next call.
     */
    private val messages = mutableListOf<ChatMessageModel>()
    private var participants: List<Participant> = emptyList()

    /**
     * A null list clears the names, so each row falls back to the message's origin; every row is
     * redrawn because any shown name may change.
     */
    fun updateParticipants(participantList: List<Participant>?) {
        participants = participantList ?: emptyList()
        notifyDataSetChanged()
    }

    fun updateData(newMessages: List<ChatMessageModel>) {
        // Both lists are copied and the diff is computed before messages changes, so the callback
        // compares the old state with the new.
        val diff = DiffUtil.calculateDiff(
            ChatMessageDiffCallback(messages.toMutableList(), newMessages.toMutableList())
        )
        messages.clear()
        messages.addAll(newMessages)
        // Dispatching after the swap lets the RecyclerView read the new items while it applies the
        // inserts, moves and changes.
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Only an explicit true counts as received; false or null renders as the user's own message.
     */
    override fun getItemViewType(position: Int): Int =
        if (messages[position].isReceivedMessage == true) RECEIVED else SENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val layout = if (viewType == RECEIVED) R.layout.received_chat_message_row else R.layout.sent_chat_message_row
        return MessageViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(messages[position])
    }

    override fun getItemCount(): Int = messages.size

    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById(R.id.chat_sender_name)
        private val body: TextView = itemView.findViewById(R.id.chat_message_body)
        private val time: TextView = itemView.findViewById(R.id.chat_message_time)
        private val roleIcon: ImageView = itemView.findViewById(R.id.chat_role_icon)

        fun bind(message: ChatMessageModel) {
            // The first participant whose uuid matches the sender names the row; if none matches,
            // or that participant has no name, the message's origin is shown.
            name.text = participants.firstOrNull { it.uuid == message.senderUUID }?.name ?: message.origin
            body.text = message.messageBody
            // A null timestamp leaves the time empty; otherwise it is formatted in the device's
            // 12- or 24-hour style.
            time.text = message.timestamp?.let { DateFormat.getTimeFormat(itemView.context).format(it) } ?: ""
            val icon = message.roleIconResourceId
            // Every other case sets GONE, so a recycled row never keeps the previous message's
            // icon.
            if (!isBehavioralVisit && icon != null) {
                roleIcon.setImageResource(icon)
                roleIcon.visibility = View.VISIBLE
            } else {
                roleIcon.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val RECEIVED = 0
        private const val SENT = 1
    }
}
