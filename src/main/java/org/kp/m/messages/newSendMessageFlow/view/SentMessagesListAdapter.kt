/*
 * RecyclerView adapter for the sent messages list that diffs ViewTypeItem lists with a shared
 * async differ config and hands the view model to every view holder it creates.
 */
package org.kp.m.messages.newSendMessageFlow.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.newSendMessageFlow.view.viewholder.NewSendMessageItemViewType
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewModel

class SentMessagesListAdapter(private val viewModel: NewSendMessageViewModel) : ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {
    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // viewType is the ordinal returned by getItemViewType, so it indexes back into the same
        // enum.
        return NewSendMessageItemViewType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        // An item whose viewType belongs to another enum, such as an inbox type, throws
        // ClassCastException here.
        return (getItem(position).viewType as NewSendMessageItemViewType).ordinal
    }
}
