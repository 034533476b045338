/*
 * Shows the footer row of the slot list by binding its FooterItemState together with the shared
 * list view model into the footer layout.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.AppointmentSlotFooterBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.FooterItemState

internal class FooterItemViewHolder(
    private val binding: AppointmentSlotFooterBinding,
    private val viewModel: AppointmentSlotListViewModel
) : BindingViewHolder<FooterItemState>(binding) {

    /**
     * Binds the data to the view holder
     * @param dataModel FooterItemState - Item state for footer item
     */
    override fun bindData(dataModel: FooterItemState) {
        // Set again on every bind, so a recycled holder always carries the view model.
        binding.setVariable(BindingVariables.viewModel, viewModel)
        binding.setVariable(BindingVariables.state, dataModel)
        // Evaluates the bindings now instead of on the next frame, so a reused row is measured
        // with the new data.
        binding.executePendingBindings()
    }
}
