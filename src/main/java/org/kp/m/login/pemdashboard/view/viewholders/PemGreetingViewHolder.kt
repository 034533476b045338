package org.kp.m.login.pemdashboard.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.login.pemdashboard.viewmodel.itemstate.PEMDashboardLoadingState

/**
 * View holder to be used for PEM Dashboard screen
 */
class PemGreetingViewHolder(binding: ViewDataBinding) :
    BindingViewHolder<PEMDashboardLoadingState>(binding) {

    /**
     * The greeting layout needs no per-item data, so binding a recycled row changes nothing.
     */
    override fun bindData(dataModel: PEMDashboardLoadingState) {
        /* No need to bind any data*/
    }
}
