/*
 * Turns the view model's list of LogsItemState into rows, creating each row's holder through
 * ViewType and binding the item into it.
 */
package org.kp.m.devtools.logs.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.devtools.logs.viewmodel.LogsItemState
import org.kp.m.devtools.logs.viewmodel.LogsViewModel
import org.kp.mobile.core.BindingViewHolder

class LogsAdapter(private val viewModel: LogsViewModel) :
    ListAdapter<LogsItemState, BindingViewHolder<LogsItemState>>(LogsDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder<LogsItemState>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<LogsItemState> {
        return ViewType.values()[viewType].createViewHolder(parent, viewModel)
    }

    override fun getItemId(position: Int): Long = position.toLong()
    /**
     * The item's ViewType ordinal is the view type number that onCreateViewHolder uses as an index
     * into ViewType.values(), so the two stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }
}
