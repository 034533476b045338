/*
 * Binds an alert row for a surgical procedure with an appointment. The HomeViewModel is set once
 * when the holder is created; only the row model is set again on each bind.
 */
package org.kp.m.dashboard.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel.SurgicalProcedureWithAppointmentUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

class AlertViewHolder(
    val binding: ViewDataBinding,
    private val homeViewModel: HomeViewModel,
) : BindingViewHolder<SurgicalProcedureWithAppointmentUiModel>(binding) {

    init {
        binding.setVariable(282, homeViewModel)
    }

    override fun bindData(dataModel: SurgicalProcedureWithAppointmentUiModel) {
        binding.setVariable(62, dataModel)
        binding.executePendingBindings()
    }
}
