/*
 * Binds an allergy row. The shared view model is set once when the holder is built, and each
 * bindData call swaps in the row's state and refreshes the views.
 */
package org.kp.m.mmr.mmrItems.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BindingVariables
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsAllergyItemState as AllergyItemState

class AllergyItemViewHolder(val mmrItemsViewModel: HealthSummaryViewModel,
                            val binding: ViewDataBinding): BindingViewHolder<AllergyItemState>(binding) {
    init {
        binding.setVariable(BindingVariables.mmrItemsViewModel,mmrItemsViewModel)
    }
    override fun bindData(dataModel: AllergyItemState) {
        // This runs on every bind, so a reused holder shows the new allergy.
        binding.setVariable(BindingVariables.mmrItemsAllergyItemState, dataModel)
        // Data binding applies the bindings now instead of on the next frame.
        binding.executePendingBindings()
    }
}
