/*
 * Binds an EmptyUiModel into a data-binding row layout; the shared ImmunizationViewModel is set
 * once at construction, and the item model is set on every bind.
 */
package org.kp.m.mmr.immunization.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BindingVariables
import org.kp.m.mmr.immunization.viewmodel.ImmunizationViewModel
import org.kp.m.mmr.immunization.viewmodel.itemstate.EmptyUiModel

internal class ImmunizationEmptyViewHolder(
    private val viewModel: ImmunizationViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<EmptyUiModel>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    override fun bindData(dataModel: EmptyUiModel) {
        binding.setVariable(BindingVariables.emptyUiModel, dataModel)
        // Flushes bindings now, so a recycled row shows the new model before it is drawn.
        binding.executePendingBindings()
    }
}
