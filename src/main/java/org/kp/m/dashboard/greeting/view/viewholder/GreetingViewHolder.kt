/*
 * Binds a greeting model to its row through data binding and flushes the bindings at once, so the
 * row shows the new greeting within the same bind pass.
 */
package org.kp.m.dashboard.greeting.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel

class GreetingViewHolder(private val binding: ViewDataBinding) : BindingViewHolder<DashboardUiModel.GreetingUiModel>(binding) {
    override fun bindData(dataModel: DashboardUiModel.GreetingUiModel) {
        // Data binding variable id of the greeting model
        binding.setVariable(105, dataModel)
        binding.executePendingBindings()
    }
}
