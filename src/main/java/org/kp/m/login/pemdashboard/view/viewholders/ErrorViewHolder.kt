/*
 * Holds the ERROR row; bindData leaves the binding untouched, so the row shows only what its
 * inflated layout holds.
 */
package org.kp.m.login.pemdashboard.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.login.pemdashboard.viewmodel.itemstate.PEMDashboardErrorState

class ErrorViewHolder(binding: ViewDataBinding) : BindingViewHolder<PEMDashboardErrorState>(binding) {

    override fun bindData(dataModel: PEMDashboardErrorState) {
    }

}
