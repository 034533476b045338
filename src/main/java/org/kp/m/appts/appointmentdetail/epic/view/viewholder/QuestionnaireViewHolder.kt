/*
 * Binds a questionnaire row by setting the shared view model and the questionnaire item state on
 * the layout, then executing the bindings immediately. Items arrive through the Any? override,
 * which casts to the questionnaire state and throws ClassCastException for any other type.
 */
package org.kp.m.appts.appointmentdetail.epic.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.m.appts.AppointmentsBR
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentQuestionnaireItemState as QuestionnaireItemState
import org.kp.mobile.core.BindingViewHolder

class QuestionnaireViewHolder(
    private val viewModel: EpicAppointmentDetailsViewModel,
    private val binding: ViewDataBinding
) : BindingViewHolder<Any?>(binding) {
    fun bindData(dataModel: QuestionnaireItemState) {
        binding.setVariable(AppointmentsBR.viewModel, viewModel)
        // The item state is rebound on every call because a recycled holder may show a different
        // questionnaire.
        binding.setVariable(AppointmentsBR.questionnaireItemState, dataModel)
        binding.executePendingBindings()
    }

    override fun bindData(dataModel: Any?) {
        bindData(dataModel as QuestionnaireItemState)
    }
}
