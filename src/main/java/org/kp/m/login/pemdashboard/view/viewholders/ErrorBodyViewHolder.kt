/*
 * Binds an error body row. The view model is set on the binding once, when the holder is created,
 * and stays while the holder is recycled. Each bind sets the item as errorBodyItemState and runs
 * pending bindings immediately.
 */
package org.kp.m.login.pemdashboard.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.BR
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel

class ErrorBodyViewHolder(
    val binding: ViewDataBinding,
    pemViewModel: PemDashboardViewModel
) : BindingViewHolder<ViewTypeItem>(binding) {

    init{
        binding.setVariable(BR.pemViewModel, pemViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.errorBodyItemState, dataModel)
        binding.executePendingBindings()
    }
}
