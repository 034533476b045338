package org.kp.m.dashboard.appointments.view

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.HomeViewModel

/**
 * View holder that binds an appointment item of the dashboard.
 *
 * @property viewModel the dashboard view model bound to the layout
 * @property binding the item's data binding
 */
class AppointmentsViewHolder(val viewModel: HomeViewModel, private val binding: ViewDataBinding) : BindingViewHolder<Any?>(binding){

    /**
     * A null model or any other model type makes this cast throw, so only appointment items may be
     * routed to this holder.
     */
    override fun bindData(model: Any?) {
        bindData(model as DashboardUiModel.AppointmentUiModel)
    }

    fun bindData(dataModel: DashboardUiModel.AppointmentUiModel) {
        // data-binding variable ids of the layout
        binding.setVariable(282, viewModel)
        binding.setVariable(15, dataModel)
        // Applies the bindings immediately instead of on the next frame, so a reused row never
        // shows the previous item's values.
        binding.executePendingBindings()
    }
}
