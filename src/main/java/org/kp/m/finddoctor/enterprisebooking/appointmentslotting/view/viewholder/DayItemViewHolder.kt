package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.AppointmentSlotDayBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.SlotDayItemState

/**
 * View Holder Class to show day of the week item
 *
 */
internal class DayItemViewHolder(private val binding: AppointmentSlotDayBinding) : BindingViewHolder<SlotDayItemState>(binding) {

    /**
     * Binds the data to the view holder
     * @param dataModel SlotDayItemState - Item state for day of the week item
     */
    override fun bindData(dataModel: SlotDayItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        // Forces the pending binding through immediately, so a reused day row is measured and
        // drawn with this item's state, not the last one's.
        binding.executePendingBindings()
    }
}
