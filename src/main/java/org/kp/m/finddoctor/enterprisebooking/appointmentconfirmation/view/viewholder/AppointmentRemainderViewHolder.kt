/*
 * Binds an appointment reminder row. The view model is attached once, when the holder is created.
 * Each bindData then sets the item under the itemState variable and flushes the bindings right
 * away.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder

import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.ConfirmationAppointmentReminderBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AppointmentRemainderItemState
import org.kp.mobile.core.BindingViewHolder

class AppointmentRemainderViewHolder(private val binding: ConfirmationAppointmentReminderBinding, private val viewModel: AppointmentConfirmationViewModel) : BindingViewHolder<AppointmentRemainderItemState>(binding) {
    init {
        // This is set only in init because the same view model serves every item, so recycling the
        // holder swaps only the item state.
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: AppointmentRemainderItemState) {
        binding.setVariable(BR.itemState, dataModel)
        binding.executePendingBindings()
    }
}
