/*
 * Binds one health-need state into its row layout.
 */
package org.kp.m.gmw.view.adapter

import org.kp.m.gmw.databinding.ItemHealthNeedsBinding
import org.kp.m.gmw.viewmodel.itemstate.HealthNeedItemViewState
import org.kp.mobile.core.BindingViewHolder

class ItemStateViewHolder(private val binding: ItemHealthNeedsBinding) : BindingViewHolder<HealthNeedItemViewState>(binding) {
        override fun bindData(dataModel: HealthNeedItemViewState) {
                binding.setItemState(dataModel)
                // Applies the binding at once so the row shows the new state before RecyclerView
                // measures it.
                binding.executePendingBindings()
        }
}
