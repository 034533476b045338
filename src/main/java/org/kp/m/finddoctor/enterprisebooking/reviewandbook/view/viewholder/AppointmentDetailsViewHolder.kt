/*
 * Binds the appointment details card, giving the layout the shared view model once at construction
 * and the item's state on each bind.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.ReviewAppointmentCardBinding
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.AppointmentDetailsItemState

class AppointmentDetailsViewHolder(
    val binding: ReviewAppointmentCardBinding,
    val viewModel: ReviewAndBookViewModel
) :
    BindingViewHolder<AppointmentDetailsItemState>(binding) {

    init {
        binding.viewModel = viewModel
    }

    override fun bindData(dataModel: AppointmentDetailsItemState) {
        // Re-sets the view model variable from the binding itself, which is the same instance
        // given in init.
        binding.setVariable(BR.viewModel,binding.viewModel)
        binding.setVariable(BR.state,dataModel)
        binding.executePendingBindings()
    }

}
