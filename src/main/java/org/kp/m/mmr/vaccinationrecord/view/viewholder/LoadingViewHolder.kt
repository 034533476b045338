package org.kp.m.mmr.vaccinationrecord.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.mmr.vaccinationrecord.viewmodel.itemstate.VaccinationLoadingState

/**
 * Loading view holder
 */
class LoadingViewHolder(private val binding: ViewDataBinding) : BindingViewHolder<VaccinationLoadingState>(binding) {
    /**
     * The loading layout is static, so a recycled holder needs no reset.
     */
    override fun bindData(dataModel: VaccinationLoadingState) {
        // The loading item has nothing to bind
    }
}
