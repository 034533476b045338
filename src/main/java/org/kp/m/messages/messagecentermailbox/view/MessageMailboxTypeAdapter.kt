/*
 * Renders ViewTypeItem rows through a ListAdapter whose diffing uses a shared asynchronous differ
 * config. Each item's enum view type chooses its layout and view holder, and the same view model
 * is given to every holder so rows can report clicks.
 */
package org.kp.m.messages.messagecentermailbox.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel

class MessageMailboxTypeAdapter(private val viewModel: MessageCenterMailboxViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // The view type number is an enum ordinal, so values()[viewType] recovers the entry that
        // getItemViewType encoded.
        return MessageMailboxTypeViewType.values()[viewType].createViewHolder(
            parent,
            LayoutInflater.from(parent.context),
            viewModel
        )
    }

    /**
     * Every item's viewType must be a MessageMailboxTypeViewType, or the cast throws
     * ClassCastException. For example, a CUSTOMER_SERVICE_MESSAGE item gives 1, and
     * onCreateViewHolder builds from values()[1].
     */
    override fun getItemViewType(position: Int): Int = (getItem(position).viewType as MessageMailboxTypeViewType).ordinal
}
