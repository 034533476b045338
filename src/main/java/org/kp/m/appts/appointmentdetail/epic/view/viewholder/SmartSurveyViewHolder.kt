/*
 * Binds a smart-survey row. The shared view model is set once when the holder is created, and only
 * the item state changes on each bind, followed by an immediate executePendingBindings.
 */
package org.kp.m.appts.appointmentdetail.epic.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentSmartSurveyItemState as SmartSurveyItemState
import org.kp.mobile.core.BindingViewHolder

class SmartSurveyViewHolder(
    private val viewModel: EpicAppointmentDetailsViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<Any?>(binding) {
    /**
     * The view model does not change per row, so setting it here spares a setVariable on every
     * recycle.
     */
    init {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
    }

    fun bindData(dataModel: SmartSurveyItemState) {
        binding.setVariable(AppointmentsBR.smartSurveyItemState, dataModel)
        binding.executePendingBindings()
    }

    override fun bindData(dataModel: Any?) {
        // The cast throws ClassCastException if the adapter hands over anything but a smart-survey
        // state.
        bindData(dataModel as SmartSurveyItemState)
    }
}
