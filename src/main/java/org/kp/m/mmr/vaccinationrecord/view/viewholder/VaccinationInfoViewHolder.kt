/*
 * Binds one vaccination entry to its card layout by setting the item state on the binding and then
 * executing pending bindings at once, so a reused card shows the new entry's values without
 * waiting a frame.
 */
package org.kp.m.mmr.vaccinationrecord.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BR
import org.kp.m.mmr.vaccinationrecord.viewmodel.VaccinationRecordViewModel
import org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationRecordInfoItemState

/**
 * Individual Vaccination view holder
 */
class VaccinationInfoViewHolder(private val viewModel: VaccinationRecordViewModel, private val binding: ViewDataBinding) :
        BindingViewHolder<VaccinationRecordInfoItemState>(binding) {

    override fun bindData(dataModel: VaccinationRecordInfoItemState) {
        binding.setVariable(BR.vaccinationRecordInfoItemState, dataModel)
        binding.executePendingBindings()
    }
}
