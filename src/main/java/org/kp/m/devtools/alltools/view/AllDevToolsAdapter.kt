/*
 * Feeds the developer tools list through ListAdapter. The row type comes from each item's viewType
 * ordinal, and the matching ViewType constant builds the holder, passing the view model along.
 */
package org.kp.m.devtools.alltools.view

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.devtools.alltools.viewmodel.DevToolsItemState
import org.kp.m.devtools.alltools.viewmodel.DevToolsViewModel
import org.kp.mobile.core.BindingViewHolder

class AllDevToolsAdapter(private val viewModel: DevToolsViewModel) :
    ListAdapter<DevToolsItemState, BindingViewHolder<DevToolsItemState>>(DevToolsDiffCallback()) {

    /**
     * viewType is the ordinal that getItemViewType returned, so indexing ViewType.values() gets
     * back the same constant.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<DevToolsItemState> =
        ViewType.values()[viewType].createViewHolder(parent, viewModel)

    override fun onBindViewHolder(holder: BindingViewHolder<DevToolsItemState>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    class DevToolsDiffCallback : DiffUtil.ItemCallback<DevToolsItemState>() {
        /**
         * Two tools with the same title count as one row. With such a pair, the list shows a
         * changed item rather than a removal and an insert.
         */
        override fun areItemsTheSame(oldItem: DevToolsItemState, newItem: DevToolsItemState) = oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: DevToolsItemState, newItem: DevToolsItemState) = oldItem == newItem
    }
}
