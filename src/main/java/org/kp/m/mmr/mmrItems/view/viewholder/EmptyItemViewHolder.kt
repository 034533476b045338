/*
 * Binds the empty row. The view model is set once in init, and each bindData call pushes the new
 * empty state and refreshes the layout.
 */
package org.kp.m.mmr.mmrItems.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BindingVariables
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsEmptyItemState as EmptyItemState

class EmptyItemViewHolder(val mmrItemsViewModel: HealthSummaryViewModel, val binding: ViewDataBinding): BindingViewHolder<EmptyItemState>(binding){
    init {
        binding.setVariable(BindingVariables.mmrItemsViewModel, mmrItemsViewModel)
    }
    override fun bindData(dataModel:EmptyItemState) {
        // This is set again on every bind because recycled holders keep the state they had before.
        binding.setVariable(BindingVariables.mmrItemsEmptyItemState, dataModel)
        // Data binding evaluates the bindings immediately, not on the next frame.
        binding.executePendingBindings()
    }
}
