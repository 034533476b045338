/*
 * Feeds a RecyclerView with chat intent items. getItemViewType turns each item's section type into
 * its enum ordinal, and onCreateViewHolder indexes ChatIntentSectionType.values() with that number
 * to build the holder. onBindViewHolder then casts the item to the state class that the holder
 * expects, so an item's section type must agree with its item state class.
 */
package org.kp.m.memberserviceschat.connect.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.exhaustive
import org.kp.m.memberserviceschat.connect.view.viewholder.OptionViewHolder
import org.kp.m.memberserviceschat.connect.view.viewholder.QuestionViewHolder
import org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel
import org.kp.m.memberserviceschat.connect.viewmodel.itemstate.OptionItemState
import org.kp.m.memberserviceschat.connect.viewmodel.itemstate.QuestionItemState

class ConnectChatAdapter(
    private val connectViewModel: ConnectViewModel,
) : ListAdapter<ChatIntentSectionProvider, RecyclerView.ViewHolder>(ChatIntentDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.chatIntentSectionType.ordinal
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // A QuestionViewHolder gets a QuestionItemState and an OptionViewHolder gets an
        // OptionItemState. An item of the wrong class throws ClassCastException, and any other
        // holder throws IllegalArgumentException.
        when (holder) {
            is QuestionViewHolder -> holder.bind(item as QuestionItemState)
            is OptionViewHolder -> holder.bind(item as OptionItemState)
            else -> throw IllegalArgumentException("Unknown view holder")
        }.exhaustive
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ChatIntentSectionType.values()[viewType].createViewHolder(
            parent,
            layoutInflater,
            connectViewModel
        )
    }
}
