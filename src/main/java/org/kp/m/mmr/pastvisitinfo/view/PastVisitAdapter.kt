/*
 * Shows past visit items in a RecyclerView, using the ordinal of each item's PVIViewType as the
 * RecyclerView view type. Each holder is created through the shared PastVisitViewModel.
 */
package org.kp.m.mmr.pastvisitinfo.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.getGenericAsyncDifferConfig
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.pastvisitinfo.view.viewholder.PVIViewType
import org.kp.m.mmr.pastvisitinfo.viewmodel.PastVisitViewModel

class PastVisitAdapter(private val viewModel: PastVisitViewModel) :
    ListAdapter<ViewTypeItem, BindingViewHolder<Any?>>(getGenericAsyncDifferConfig()) {

    override fun onBindViewHolder(holder: BindingViewHolder<Any?>, position: Int) {
        val itemState = getItem(position)
        holder.bindData(itemState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Any?> {
        // Reverses getItemViewType: the ordinal indexes back into PVIViewType.values(), so the
        // same enum constant that tagged the item builds its holder.
        return PVIViewType.values()[viewType].createViewHolder(viewModel, parent)
    }

    override fun getItemViewType(position: Int): Int {
        // Every item's viewType must be a PVIViewType, because any other type fails this cast with
        // ClassCastException.
        return (getItem(position).viewType as PVIViewType).ordinal
    }
}
