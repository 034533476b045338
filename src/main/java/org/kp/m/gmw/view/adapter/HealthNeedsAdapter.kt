/*
 * Lists HealthNeedItemViewState rows in a RecyclerView, diffing submitted lists with
 * ItemStateDiffCallback and picking each row's holder from the item's HealthNeedsViewType.
 */
package org.kp.m.gmw.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import org.kp.m.gmw.view.HealthNeedsViewType
import org.kp.m.gmw.viewmodel.itemstate.HealthNeedItemViewState
import org.kp.mobile.core.BindingViewHolder

class HealthNeedsAdapter : ListAdapter<HealthNeedItemViewState, BindingViewHolder<HealthNeedItemViewState>>(ItemStateDiffCallback()) {

    override fun onBindViewHolder(holder: BindingViewHolder<HealthNeedItemViewState>, position: Int) {
        val modelItem = getItem(position)
        holder.bindData(modelItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<HealthNeedItemViewState> =
            HealthNeedsViewType.values()[viewType].createViewHolder(parent)

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returns the enum ordinal, which onCreateViewHolder turns back into the entry; for example,
     * an item whose type has ordinal 1 gets its holder from values()[1].
     */
    override fun getItemViewType(position: Int) =
            getItem(position).viewType.ordinal
}
