package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemAppointmentNoAvailabilityBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotEmptyItemState

/**
 * View Holder Class to show no availability item
 *
 */
internal class NoSlotsItemViewHolder(
    private val binding: ItemAppointmentNoAvailabilityBinding
) : BindingViewHolder<SlotEmptyItemState>(binding) {

    /**
     * Binds the data to the view holder
     * @param dataModel SlotEmptyItemState - Item state for no availability item
     */
    override fun bindData(dataModel: SlotEmptyItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        // Flushes the binding at once so a recycled row shows this empty state right away instead
        // of stale content until the next frame.
        binding.executePendingBindings()
    }
}
