/*
 * Binds the older-style appointment details card. The view model constructor argument is not kept
 * as a property and reaches the layout only through the binding.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.ItemReviewOldAppointmentCardBinding
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.OldAppointmentDetailsItemState

class OldAppointmentDetailsViewHolder(
    val binding: ItemReviewOldAppointmentCardBinding,
    viewModel: ReviewAndBookViewModel
) :
    BindingViewHolder<OldAppointmentDetailsItemState>(binding) {

    init {
        binding.viewModel = viewModel
    }

    override fun bindData(dataModel: OldAppointmentDetailsItemState) {
        // binding.viewModel is the instance set in init, so this re-supplies it together with the
        // new state.
        binding.setVariable(BR.viewModel,binding.viewModel)
        binding.setVariable(BR.state,dataModel)
        binding.executePendingBindings()
    }

}
