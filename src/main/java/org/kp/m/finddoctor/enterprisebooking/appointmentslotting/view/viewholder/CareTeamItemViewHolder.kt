package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.AppointmentSlotCareTeamBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate.CareTeamItemState

/**
 * View Holder Class to show care team based slots
 *
 */
internal class CareTeamItemViewHolder(
    private val binding: AppointmentSlotCareTeamBinding
) : BindingViewHolder<CareTeamItemState>(binding) {

    /**
     * Binds the data to the view holder
     * @param dataModel CareTeamItemState - Item state for care team item
     */
    override fun bindData(dataModel: CareTeamItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        // Applies the binding now rather than on the next frame, so a recycled row never briefly
        // shows the previous item's care team data.
        binding.executePendingBindings()
    }
}
