package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemOtherClinicianSlotBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.OtherClinicianSlotDetailItemState

/**
 * View Holder class to show other clinician availability
 *
 */
internal class OtherClinicianSlotDetailsViewHolder(
    private val binding: ItemOtherClinicianSlotBinding,
    private val viewModel: AppointmentSlotListViewModel
) : BindingViewHolder<OtherClinicianSlotDetailItemState>(binding) {

    /**
     * Binds the data to the view holder
     * @param dataModel OtherClinicianSlotDetailItemState - Item state for other clinician slot item
     */
    override fun bindData(dataModel: OtherClinicianSlotDetailItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        // The view model is bound alongside the state so layout expressions for this row can reach
        // it; the order of the two calls is irrelevant.
        binding.setVariable(BindingVariables.viewModel, viewModel)
        // Runs the bindings now so a reused row never keeps the previous clinician's details on
        // screen.
        binding.executePendingBindings()
    }
}
