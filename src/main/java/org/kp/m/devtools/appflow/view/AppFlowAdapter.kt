/*
 * Adapter that maps each AppFlowItemState to a view holder chosen by its view type.
 * getItemViewType returns the type's ordinal, and onCreateViewHolder looks that ordinal back up in
 * AppFlowViewType.values(). Both methods must therefore use the same enum. Every holder shares the
 * single view model passed in.
 */
package org.kp.m.devtools.appflow.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.devtools.appflow.viewmodel.AppFlowItemState
import org.kp.m.devtools.appflow.viewmodel.AppFlowViewModel
import org.kp.mobile.core.BindingViewHolder

class AppFlowAdapter(private val viewModel: AppFlowViewModel) :
        ListAdapter<AppFlowItemState, BindingViewHolder<AppFlowItemState>>(AppFlowDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder<AppFlowItemState>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<AppFlowItemState> {
        val viewTyp = AppFlowViewType.values()[viewType]
        return viewTyp.createViewHolder(parent, viewModel)
    }

    override fun getItemId(position: Int): Long {
        // Ids follow position, so an item that moves gets a new id.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }
}
