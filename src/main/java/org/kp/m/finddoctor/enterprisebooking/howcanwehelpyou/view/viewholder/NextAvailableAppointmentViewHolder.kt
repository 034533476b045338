/*
 * Binds a next-available-appointment row. The view model is set once per holder, and each bind
 * passes NextAvailableAppointmentItemState to the layout.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemNextAvailableAppointmentBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.NextAvailableAppointmentItemState
import org.kp.mobile.core.BindingViewHolder

class NextAvailableAppointmentViewHolder(val binding: ItemNextAvailableAppointmentBinding,
                                         viewModel: HowCanWeHelpYouViewModel) : BindingViewHolder<NextAvailableAppointmentItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: NextAvailableAppointmentItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        // Applies the state at once instead of on the next frame, so reused rows never show stale
        // appointment values.
        binding.executePendingBindings()
    }
}
