/*
 * Binds a health condition row. The view model variable is set once in init, while the condition
 * state is set and flushed on each bindData call.
 */
package org.kp.m.mmr.mmrItems.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BindingVariables
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsHealthConditionItemState as HealthConditionItemState

class HealthConditionViewHolder(val mmrItemsViewModel: HealthSummaryViewModel,
                                val binding: ViewDataBinding): BindingViewHolder<HealthConditionItemState>(binding) {
    init {
        binding.setVariable(BindingVariables.mmrItemsViewModel,mmrItemsViewModel)
    }
    override fun bindData(dataModel: HealthConditionItemState) {
        // This has to run on every bind so a reused holder shows the current condition.
        binding.setVariable(BindingVariables.mmrItemsHealthConditionItemState, dataModel)
        // Data binding applies the pending changes now instead of on the next frame.
        binding.executePendingBindings()
    }
}
