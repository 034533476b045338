/*
 * Binds a cost share detail item to its row. The view model is attached once when the holder is
 * built, and each bindData sets the item under the state variable and flushes the bindings
 * immediately. Because the view model is set in init, recycling the holder only replaces the
 * state.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder

import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.ItemAppointmentConfirmationCostShareBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.itemstate.AppointmentConfirmCostShareDetailItemState
import org.kp.mobile.core.BindingViewHolder

class CostShareItemSectionViewHolder(private val binding: ItemAppointmentConfirmationCostShareBinding, private val viewModel: AppointmentConfirmationViewModel) : BindingViewHolder<AppointmentConfirmCostShareDetailItemState>(binding) {
    init {
        binding.setViewModel(viewModel)
    }

    override fun bindData(dataModel: AppointmentConfirmCostShareDetailItemState) {
        binding.setVariable(BR.state, dataModel)
        binding.executePendingBindings()
    }

}
