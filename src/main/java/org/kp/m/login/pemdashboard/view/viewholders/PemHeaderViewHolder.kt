/*
 * Binds dashboard list items into the layout's headerItemState variable, while the dashboard view
 * model is attached once at creation, so each rebind changes only the item state.
 */
package org.kp.m.login.pemdashboard.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.BR
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel

class PemHeaderViewHolder(private val binding: ViewDataBinding, pemViewModel: PemDashboardViewModel) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        // Set once because a recycled holder keeps serving the same view model.
        binding.setVariable(BR.pemViewModel, pemViewModel)
    }
    override fun bindData(dataModel: ViewTypeItem) {
        binding.run {
            setVariable(BR.headerItemState, dataModel)
            executePendingBindings()
        }
    }
}
