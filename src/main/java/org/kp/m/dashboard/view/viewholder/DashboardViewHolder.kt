/*
 * Binds any DashboardUiModel by setting it on the layout binding and running pending bindings at
 * once, so the row renders with that model.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel

class DashboardViewHolder(private val binding: ViewDataBinding) : BindingViewHolder<DashboardUiModel>(binding) {
    override fun bindData(dataModel: DashboardUiModel) {
        binding.setVariable(135, dataModel)
        binding.executePendingBindings()
    }
}
