/*
 * Supplies the rows of the message-type selector list. Each item's viewType, a
 * MessageTypeViewType, becomes its ordinal for RecyclerView. That ordinal is turned back into the
 * enum when a holder is needed, and the enum builds the holder with the shared view model.
 */
package org.kp.m.messages.messagetypeselector.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.messagetypeselector.viewmodel.MessageTypeViewModel

internal class MessageTypeAdapter(
    val viewModel: MessageTypeViewModel
) : ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        // The int is the ordinal returned by getItemViewType, so 1 maps back to MESSAGE_TYPE.
        val viewType = MessageTypeViewType.values()[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        return viewType.createViewHolder(parent, layoutInflater, viewModel)
    }

    /**
     * Every item's viewType must be a MessageTypeViewType; any other type makes this cast throw.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position).viewType as MessageTypeViewType).ordinal
}
