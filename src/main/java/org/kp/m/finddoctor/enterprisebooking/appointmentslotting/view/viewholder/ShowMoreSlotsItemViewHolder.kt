package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ShowMoreAppointmentsBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.ShowMoreAppointmentsItemState

/**
 * View Holder Class to show show more appointment slots item
 *
 */
internal class ShowMoreSlotsItemViewHolder(
    private val binding: ShowMoreAppointmentsBinding,
    private val viewModel: AppointmentSlotListViewModel
) : BindingViewHolder<ShowMoreAppointmentsItemState>(binding) {

    /**
     * Binds the data to the view holder
     * @param dataModel ShowMoreAppointmentsItemState - Item state for show more slots item
     */
    override fun bindData(dataModel: ShowMoreAppointmentsItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        // The layout also receives the view model, which layout expressions for this row can
        // reference as well as its state.
        binding.setVariable(BindingVariables.viewModel, viewModel)
        // Executes immediately so the reused row reflects this state before it is next measured
        // and drawn.
        binding.executePendingBindings()
    }
}
