/*
 * Binds one error row to its data-binding layout: the screen's view model is set once when the
 * holder is built, and each bindData call swaps in that row's error item state.
 */
package org.kp.m.mmr.vaccinationrecord.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BR
import org.kp.m.mmr.vaccinationrecord.viewmodel.VaccinationRecordViewModel
import org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationRecordErrorItemState

/**
 * Error view holder
 */
class ErrorViewHolder(vaccinationRecordViewModel: VaccinationRecordViewModel, private val binding: ViewDataBinding)
    : BindingViewHolder<VaccinationRecordErrorItemState>(binding) {

    init {
        binding.setVariable(BR.viewModel, vaccinationRecordViewModel)
    }

    override fun bindData(dataModel: VaccinationRecordErrorItemState) {
        binding.setVariable(BR.vaccinationRecordErrorItemState, dataModel)
        // Pending bindings are applied at once, so a reused row never shows the previous item.
        binding.executePendingBindings()
    }
}
