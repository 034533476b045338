/*
 * Feeds ViewTypeItem rows to a RecyclerView. The ordinal of each item's
 * NewDraftMessageItemViewType serves as the view type, and that number is turned back into the
 * enum entry that inflates the holder. Every holder shares the one view model.
 */
package org.kp.m.messages.newDraftMessageFlow.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.newDraftMessageFlow.view.viewholder.NewDraftMessageItemViewType
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel

class NewDraftMessageAdapter(private val viewModel: NewDraftMessageViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        // Reverses getItemViewType: the ordinal indexes values(), so for example 2 selects
        // DRAFT_ITEM.
        return NewDraftMessageItemViewType.values()[viewType].createViewHolder(parent, viewModel)

    }

    override fun getItemViewType(position: Int): Int {
        // Every item must carry a NewDraftMessageItemViewType, because any other viewType throws
        // ClassCastException here.
        return (getItem(position).viewType as NewDraftMessageItemViewType).ordinal
    }
}
