/*
 * Binds the confidential appointment card: the view model is set once in init, and each bind only
 * swaps the state variable and then applies it immediately.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.ConfidentialAppointmentBinding
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingConfidentialItemState

class ConfidentialAppointmentViewHolder(val binding: ConfidentialAppointmentBinding, val viewModel: ReviewAndBookViewModel) :
    BindingViewHolder<EnterpriseBookingConfidentialItemState>(binding) {

        init {
            binding.setViewModel(viewModel)
        }

    override fun bindData(dataModel: EnterpriseBookingConfidentialItemState) {
        // The view model variable is not re-set here because init already supplied it to the
        // binding.
        binding.setVariable(BR.state,dataModel)
        binding.executePendingBindings()
    }

}
