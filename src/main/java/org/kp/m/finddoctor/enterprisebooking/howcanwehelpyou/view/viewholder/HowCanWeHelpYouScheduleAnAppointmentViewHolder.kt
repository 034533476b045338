/*
 * Binds the schedule-an-appointment button row. The view model is set once in init, and each bind
 * supplies the HowCanWeHelpYouScheduleAnAppointmentItemState that the layout reads.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ScheduleAppointmentButtonBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouScheduleAnAppointmentItemState
import org.kp.mobile.core.BindingViewHolder

class HowCanWeHelpYouScheduleAnAppointmentViewHolder(val binding: ScheduleAppointmentButtonBinding,
                                                     viewModel: HowCanWeHelpYouViewModel) : BindingViewHolder<HowCanWeHelpYouScheduleAnAppointmentItemState>(binding) {
    init {
        binding.viewModel = viewModel
    }

    override fun bindData(dataModel: HowCanWeHelpYouScheduleAnAppointmentItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        // Forces the binding to apply now, so a reused holder does not briefly show the previous
        // row's state.
        binding.executePendingBindings()
    }
}
