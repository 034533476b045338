/*
 * Shows the chat recipient picker: an "Everyone" row followed by the participants who can receive
 * a private message, each one highlighted when selected and badged when it has unread messages.
 * updateData rebuilds the row list and the badge map. updateBadgeInAdapter replaces the badges and
 * redraws. updateSelectedUser redraws after the caller has assigned selectedUser. A tap on a row
 * posts that participant, wrapped in Event2, to participantsSelected for an observer to act on.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.chat

import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.model.Participant
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2
import org.kp.consumer.android.ivvsharedlibrary.util.Role

class ChatParticipantAdapter
    : RecyclerView.Adapter<ChatParticipantAdapter.ParticipantViewHolder>() {
    // Rows in display order; after any updateData call with a non-null list, index 0 holds
    // everyUser.
    val chatParticipantList = ArrayList<Participant>()
    val participantsSelected =  MutableLiveData<Event2<Participant>>()
    // onBind compares this by uuid. It starts with the same field values as everyUser, so the
    // public row is highlighted until the caller assigns another participant.
    var selectedUser: Participant = Participant("Everyone", "", "", "Everyone", "", "", false,
            "", "", "", "", "",false, false, false, false)
    val everyUser: Participant = Participant("Everyone", "", "", "Everyone", "", "", false,
            "", "", "", "", "", false, false, false, false)
    // Unread flags keyed by participant uuid; a uuid with no entry reads as null in
    // onBindViewHolder, and its badge stays hidden.
    private val badgeMap: HashMap<String, Boolean> = HashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {

        val viewItem = LayoutInflater.from(parent.context)
                .inflate(R.layout.chat_participant_list_item, parent, false)
        return ParticipantViewHolder(viewItem)
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        holder.onBind(chatParticipantList[position],badgeMap[chatParticipantList[position].uuid])
    }

    override fun getItemCount(): Int {
        return chatParticipantList.size
    }

    // A null map keeps the previous badges, but the whole list is still redrawn.
    fun updateBadgeInAdapter(participantsWithNewMessage: HashMap<String, Boolean>?){
        participantsWithNewMessage?.let {
            badgeMap.clear()
            badgeMap.putAll(participantsWithNewMessage)
        }
        notifyDataSetChanged()
    }

    // Hides dial-in, dial-out, interpreter, patient, proxy and guest roles and the two inpatient
    // application ids, then puts everyUser first. A null participant list leaves the rows
    // unchanged. This method makes no notify call, so the rows refresh only after a later notify
    // such as updateSelectedUser or updateBadgeInAdapter.
    fun updateData(participants: List<Participant>?, participantsWithNewMessage: HashMap<String,Boolean>?) {
        participants?.let {
            val participantsToShowInList = mutableListOf<Participant>()
            for (participant in participants)
                if (!(participant.role == Role.DIAL_IN.role
                                || participant.role == Role.DIAL_OUT.role
                                || participant.role == Role.INTERPRETER.role
                                || participant.role == Role.INTERPRETER_VIDEO.role
                                || participant.role == Role.PATIENT.role
                                || participant.role == Role.MEMBER_PROXY.role
                                || participant.role == Role.GUEST_MEMBER.role
                                || participant.role == Role.NONMEMBER_PROXY.role
                                || participant.applicationId == ChatViewModel.GET_WELL_INPATIENT_ID
                                || participant.applicationId == ChatViewModel.ACESO_MEMBER_WEB_APP)) {
                    participantsToShowInList.add(participant)
                }
            chatParticipantList.clear()
            chatParticipantList.add(everyUser)
            chatParticipantList.addAll(participantsToShowInList)
        }
        participantsWithNewMessage?.let {
            badgeMap.clear()
            badgeMap.putAll(participantsWithNewMessage)
        }
    }

    // Redraws all rows so the check mark and highlight follow the current selectedUser.
    fun updateSelectedUser(){
        notifyDataSetChanged()
    }

    // Declared inner so that onBind can read the adapter's selectedUser and post to
    // participantsSelected.
    inner class ParticipantViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        /**
         * Each branch sets every view property, because a recycled holder would otherwise keep the
         * colors, check mark or badge of the row it showed before.
         */
        fun onBind(participant: Participant, hasNewMessage: Boolean?) {
            if (selectedUser.uuid == participant.uuid) {
                itemView.findViewById<ImageView>(R.id.private_check).visibility = View.VISIBLE
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.chat_bubble_blue_background))
                itemView.findViewById<TextView>(R.id.private_name).setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            } else {
                // INVISIBLE rather than GONE keeps the check mark's space in the layout.
                itemView.findViewById<ImageView>(R.id.private_check).visibility = View.INVISIBLE
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.findViewById<TextView>(R.id.private_name).setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }

            // A null value (no badge entry) and false both hide the indicator.
            if (hasNewMessage != null && hasNewMessage) {
                itemView.findViewById<ImageView>(R.id.private_notification).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.private_notification).visibility = View.INVISIBLE
            }

            itemView.context.getString(R.string.kp_chat_picker_selector_text_private,participant.name)

            // The row named Everyone gets the public picker text with the everyone label; every
            // other row formats its participant's name into the private picker text.
            if(participant.name != "Everyone") {
                itemView.findViewById<TextView>(R.id.private_name).text = toSpanned( itemView.context.getString(R.string.kp_chat_picker_selector_text_private,participant.name))
            }
            else {
                itemView.findViewById<TextView>(R.id.private_name).text = toSpanned( itemView.context.getString(R.string.kp_chat_picker_text_public,itemView.context.getString(R.string.kp_everyone)))
            }

            // postValue may be called from any thread and delivers on the main thread; if several
            // taps post before delivery, observers see only the last one.
            itemView.setOnClickListener {
                Logger2.step(closure = {"Tap the \"" + itemView.findViewById<TextView>(R.id.private_name).text + "\" button"})
                participantsSelected.postValue(Event2(participant))
            }
        }

        /**
         * Parses the formatted string as HTML, so markup in the string resources is rendered as
         * styled text.
         */
        fun toSpanned(nameOfChatter: String): Spanned {
            return Html.fromHtml(nameOfChatter, Html.FROM_HTML_MODE_LEGACY)
        }
    }

}
