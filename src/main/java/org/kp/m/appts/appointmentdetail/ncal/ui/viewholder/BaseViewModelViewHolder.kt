/*
 * Binds a questionnaire row: the Any? overload casts the item to QuestionnaireModel, so null or
 * another type throws, then sets the shared view model and the item as binding variables and runs
 * executePendingBindings so the row updates at once.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentdetail.base.viewmodel.AppointmentDetailBaseViewModel
import org.kp.m.appts.appointmentdetail.ncal.ui.model.QuestionnaireModel
import org.kp.mobile.core.BindingViewHolder

class BaseViewModelViewHolder(private val viewModel: AppointmentDetailBaseViewModel, val binding: ViewDataBinding) : BindingViewHolder<Any?>(binding) {
    override fun bindData(dataModel: Any?) {
        bindData(dataModel as QuestionnaireModel)
    }

    fun bindData(dataModel: QuestionnaireModel) {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
        binding.setVariable(AppointmentsBR.questionnaireModel, dataModel)
        binding.executePendingBindings()
    }
}
