/*
 * Binds a generic dashboard card row by setting the card model and the shared GetCareViewModel as
 * variables of the row's data-binding layout.
 */
package org.kp.m.dashboard.getcareoption.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.getcareoption.view.DashboardUiModel
import org.kp.m.dashboard.getcareoption.viewmodel.GetCareViewModel

class GetCareBindingViewHolder(private val binding: ViewDataBinding, private val getCareViewModel: GetCareViewModel) : BindingViewHolder<DashboardUiModel.DashboardCardUiModel>(binding) {
    override fun bindData(dataModel: DashboardUiModel.DashboardCardUiModel) {
        // Variable ids from the generated data-binding BR class
        binding.setVariable(25, dataModel)
        binding.setVariable(96, getCareViewModel)
        // Applies the bindings now instead of on the next frame, so a recycled row never briefly
        // shows the previous card.
        binding.executePendingBindings()
    }
}
