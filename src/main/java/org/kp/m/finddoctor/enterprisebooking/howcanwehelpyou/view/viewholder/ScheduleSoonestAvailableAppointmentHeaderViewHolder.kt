/*
 * Binds the header row of the soonest-available scheduling section. The view model is attached
 * once in init, and each bind hands ScheduleSoonestAvailableAppointmentHeaderItemState to the
 * layout's state variable.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ScheduleHeaderItemBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.ScheduleSoonestAvailableAppointmentHeaderItemState
import org.kp.mobile.core.BindingViewHolder

class ScheduleSoonestAvailableAppointmentHeaderViewHolder(val binding: ScheduleHeaderItemBinding,
                                                          viewModel: HowCanWeHelpYouViewModel) : BindingViewHolder<ScheduleSoonestAvailableAppointmentHeaderItemState>(binding) {
    init {
        binding.viewModel = viewModel
    }

    override fun bindData(dataModel: ScheduleSoonestAvailableAppointmentHeaderItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        // Without this flush, a reused header could show the old state until the next frame's
        // binding pass.
        binding.executePendingBindings()
    }
}
