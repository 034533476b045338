/*
 * Feeds view-model item states to a RecyclerView, turning each item's KanaReasonViewType into an
 * ordinal view type and back into a view holder. Each holder gets the shared view model, and rows
 * are diffed with the generic async config.
 */
package org.kp.m.messages.composekanamessage.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.messages.composekanamessage.view.viewholder.KanaReasonViewType
import org.kp.m.messages.composekanamessage.viewmodel.KanaMessageReasonsViewModel

class KanaReasonListAdapter(private val viewModel: KanaMessageReasonsViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<ViewTypeItem>>
        (getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<ViewTypeItem>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewTypeItem> {
        // viewType is the ordinal produced by getItemViewType, so indexing values() recovers the
        // enum, e.g. 0 gives SUBJECT_ITEM.
        return KanaReasonViewType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemViewType(position: Int): Int {
        val reasonItem = getItem(position)
        // Every item's viewType must be a KanaReasonViewType, or this cast throws.
        return (reasonItem.viewType as KanaReasonViewType).ordinal
    }
}
