/*
 * Binds an ImmunizationUiModel into an immunization list row; the ImmunizationViewModel is set
 * once when the holder is created, and the row's model is set on each bind.
 */
package org.kp.m.mmr.immunization.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BindingVariables
import org.kp.m.mmr.immunization.viewmodel.ImmunizationViewModel
import org.kp.m.mmr.immunization.viewmodel.itemstate.ImmunizationUiModel

internal class ImmunizationListItemViewHolder(
    private val viewModel: ImmunizationViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<ImmunizationUiModel>(binding) {

    init {
        binding.setVariable(BindingVariables.viewModel, viewModel)
    }

    override fun bindData(dataModel: ImmunizationUiModel) {
        binding.setVariable(BindingVariables.immunizationUiModel, dataModel)
        // Applies the new model immediately, so a recycled row does not briefly show the previous
        // item.
        binding.executePendingBindings()
    }
}
