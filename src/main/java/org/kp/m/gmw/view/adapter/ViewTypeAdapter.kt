/*
 * Lists hub task states in a RecyclerView, diffing with TaskItemDiffCallback. Each state's
 * ViewType creates a holder that also receives the shared hub view model.
 */
package org.kp.m.gmw.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.gmw.view.ViewType
import org.kp.m.gmw.viewmodel.GmwHubViewModel
import org.kp.m.gmw.viewmodel.itemstate.GmwHubViewState
import org.kp.mobile.core.BindingViewHolder

class ViewTypeAdapter
constructor(val viewModel: GmwHubViewModel) :
    ListAdapter<GmwHubViewState, BindingViewHolder<GmwHubViewState>>(TaskItemDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder<GmwHubViewState>, position: Int) {
        val modelItem = getItem(position)
        holder.bindData(modelItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<GmwHubViewState> =
        ViewType.values()[viewType].createViewHolder(parent, viewModel)

    // The id is the position itself, so the item at position 3 gets id 3, and its id changes if it
    // moves.
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int) =
        getItem(position).viewType.ordinal
}
