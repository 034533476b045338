package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.AppointmentSlotItemBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.AppointmentSlotListViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotDetailItemState

/**
 * ViewHolder implementation for slot item
 *
 */
internal class SlotItemViewHolder(
    private val binding: AppointmentSlotItemBinding,
    private val viewModel: AppointmentSlotListViewModel
) : BindingViewHolder<SlotDetailItemState>(binding) {

    /**
     * Binds the data to the view holder
     * @param dataModel SlotDetailItemState - Item state for appointment slot item
     */
    override fun bindData(dataModel: SlotDetailItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        // The view model is bound with the slot state so layout expressions for this row can call
        // into it.
        binding.setVariable(BindingVariables.viewModel, viewModel)
        // Applies the bindings immediately so a recycled slot row never shows the previous slot's
        // time or details, even for one frame.
        binding.executePendingBindings()
    }
}
