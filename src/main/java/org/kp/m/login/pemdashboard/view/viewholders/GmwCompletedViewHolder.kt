/*
 * Binds a completed row. The view model is set on the binding once at creation and stays for every
 * item the holder is recycled for. Each bind sets gmwCompletedItemState and runs pending bindings
 * immediately.
 */
package org.kp.m.login.pemdashboard.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.BR
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel

class GmwCompletedViewHolder(val binding: ViewDataBinding, pemViewModel: PemDashboardViewModel) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        binding.setVariable(BR.pemViewModel, pemViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.gmwCompletedItemState, dataModel)
        binding.executePendingBindings()
    }

}
