/*
 * Binds dashboard list items into the layout's timelineItemState variable, and attaches the
 * dashboard view model once at creation so the layout's expressions can reach it; each rebind then
 * replaces only the item state.
 */
package org.kp.m.login.pemdashboard.view.viewholders

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.login.BR
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel

/**
 * View holder to be used for PEM Dashboard screen
 */
class PemTimelineViewHolder(private val binding: ViewDataBinding, pemViewModel: PemDashboardViewModel) : BindingViewHolder<ViewTypeItem>(binding) {
    init {
        // Set only in init because the holder keeps the same view model across every rebind.
        binding.setVariable(BR.pemViewModel, pemViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.run {
            setVariable(BR.timelineItemState, dataModel)
            executePendingBindings()
        }
    }
}
