/*
 * Shows attachment rows for the create-message screen in a ListAdapter diffed with the shared
 * generic config. The ordinal of each item's AttachmentViewType serves as the RecyclerView view
 * type, and onCreateViewHolder turns it back into the enum to build a holder wired to the view
 * model.
 */
package org.kp.m.messages.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.createmessage.view.viewholder.AttachmentViewType
import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel

class AttachmentAdapter(private val createMessageViewModel: CreateMessageViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    /**
     * Indexes values() by the ordinal from getItemViewType, so the two stay in step for as long as
     * the enum order is the same in both calls.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> =
        AttachmentViewType.values()[viewType].createViewHolder(parent, createMessageViewModel)

    /**
     * The cast throws if an item's viewType is not an AttachmentViewType, so every item submitted
     * here must carry one.
     */
    override fun getItemViewType(position: Int): Int =
        (getItem(position).viewType as AttachmentViewType).ordinal
}
