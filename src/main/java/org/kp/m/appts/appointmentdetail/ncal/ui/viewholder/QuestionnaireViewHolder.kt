/*
 * Binds a questionnaire item state row: the Any? overload casts to NcalAppointmentEciItemState,
 * throwing on null or another type, then sets the NCAL view model and the state as variables and
 * flushes pending bindings immediately so a recycled row shows current data.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentEciItemState
import org.kp.mobile.core.BindingViewHolder

class QuestionnaireViewHolder(private val viewModel: NcalAppointmentDetailViewModel, val binding: ViewDataBinding) : BindingViewHolder<Any?>(binding) {
    override fun bindData(dataModel: Any?) {
        bindData(dataModel as NcalAppointmentEciItemState)
    }

    fun bindData(dataModel: NcalAppointmentEciItemState) {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
        binding.setVariable(AppointmentsBR.eciItemState, dataModel)
        binding.executePendingBindings()
    }
}
