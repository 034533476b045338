/*
 * Feeds recipient rows to a RecyclerView through ListAdapter, using the shared async diff config.
 * View type numbers are EpicReceiverSelectionViewType ordinals. getItemViewType turns each item's
 * viewType into an ordinal, and onCreateViewHolder maps it back to the enum, which builds the
 * holder and gets the view model.
 */
package org.kp.m.messages.composeepicmessage.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.composeepicmessage.view.viewholder.EpicReceiverSelectionViewType
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicMessageViewModel

class EpicReceiverSelectionAdapter(private val viewModel: ComposeEpicMessageViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> =
        EpicReceiverSelectionViewType.values()[viewType].createViewHolder(parent, viewModel)

    override fun getItemViewType(position: Int): Int {
        // An item whose viewType is not an EpicReceiverSelectionViewType throws ClassCastException
        // here.
        return (getItem(position).viewType as EpicReceiverSelectionViewType).ordinal
    }
}
