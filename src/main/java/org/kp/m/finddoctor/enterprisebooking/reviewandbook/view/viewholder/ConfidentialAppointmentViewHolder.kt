package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.ConfidentialAppointmentBinding
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.ConfidentialAppointmentItemState

class ConfidentialAppointmentViewHolder(val binding: ConfidentialAppointmentBinding, val viewModel: ReviewAndBookViewModel) :
    BindingViewHolder<ConfidentialAppointmentItemState>(binding) {

        init {
            binding.viewModel = viewModel
        }

    override fun bindData(dataModel: ConfidentialAppointmentItemState) {
        // Only the item state changes per bind; the view model set in init stays on the reused
        // binding.
        binding.setVariable(BR.itemState,dataModel)
        binding.executePendingBindings()
    }

}
