/*
 * Binds the card shown when no appointments are available for the care team. Construction attaches
 * the shared view model; each bind sets the row's state variable and executes pending bindings
 * right away, so a recycled holder updates synchronously instead of on the next frame.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemNoAppointmentsCareTeamBinding
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingNoAppointmentsFeatureItemState

class CareTeamNoticeViewHolder(
    val binding: ItemNoAppointmentsCareTeamBinding,
    val viewModel: CareTeamViewModel
) : BindingViewHolder<EnterpriseBookingNoAppointmentsFeatureItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: EnterpriseBookingNoAppointmentsFeatureItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        binding.executePendingBindings()
    }
}
