/*
 * Binds a health care reminder row. Its layout gets the shared view model once, when the holder is
 * constructed, and then gets each reminder's state on every bindData call.
 */
package org.kp.m.mmr.mmrItems.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BindingVariables
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsHealthCareRemindersItemState as HealthCareRemindersItemState

class HealthCareRemindersViewHolder(val mmrItemsViewModel: HealthSummaryViewModel,
                                     val binding: ViewDataBinding): BindingViewHolder<HealthCareRemindersItemState>(binding) {
    init {
        binding.setVariable(BindingVariables.mmrItemsViewModel,mmrItemsViewModel)
    }
    override fun bindData(dataModel: HealthCareRemindersItemState) {
        // The state is replaced on each bind, so a recycled holder does not keep showing the
        // previous reminder.
        binding.setVariable(BindingVariables.mmrItemsHealthCareRemindersItemState, dataModel)
        // Data binding evaluates the bindings at once rather than waiting for the next frame.
        binding.executePendingBindings()
    }
}
