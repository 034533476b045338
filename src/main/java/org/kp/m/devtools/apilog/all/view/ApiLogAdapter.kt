/*
 * Supplies ApiLogItemState rows to a RecyclerView. ApiLogDiffCallback computes list changes, and
 * ApiViewType builds the holders, each of which gets the shared view model.
 */
package org.kp.m.devtools.apilog.all.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogItemState
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogViewModel

class ApiLogAdapter(private val viewModel: ApiLogViewModel) :
    ListAdapter<ApiLogItemState, BindingViewHolder<ApiLogItemState>>(ApiLogDiffCallback()) {
    override fun onBindViewHolder(
        holder: BindingViewHolder<ApiLogItemState>,
        position: Int
    ) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ApiLogItemState> {
        // The view type is the ordinal returned by getItemViewType, so it indexes values()
        // directly. For example, API_LOG has ordinal 0 and maps to values()[0]. Reordering the
        // enum changes both sides together.
        return ApiViewType.values()[viewType].createViewHolder(
            parent,
            viewModel
        )
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }
}
