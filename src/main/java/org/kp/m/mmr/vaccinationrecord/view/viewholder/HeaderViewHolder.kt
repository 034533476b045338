/*
 * Binds the header item state to its layout; unlike the error holder, it gets no view model, so
 * the header layout receives only the item state.
 */
package org.kp.m.mmr.vaccinationrecord.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.medicalrecords.BR
import org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationRecordHeaderItemState

/**
 * Header view holder
 */
class HeaderViewHolder(private val binding: ViewDataBinding) : BindingViewHolder<VaccinationRecordHeaderItemState>(binding) {
    override fun bindData(dataModel: VaccinationRecordHeaderItemState) {
        binding.setVariable(BR.vaccinationRecordHeaderItemState, dataModel)
        binding.executePendingBindings()
    }
}
