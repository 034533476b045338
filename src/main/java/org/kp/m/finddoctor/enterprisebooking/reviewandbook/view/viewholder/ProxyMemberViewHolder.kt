/*
 * Binds the proxy member card, handing the layout the shared view model in init and, on each bind,
 * the proxy member state under its own binding variable.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder

import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.ReviewAndBookProxyMemberBinding
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingProxyMemberItemState

class ProxyMemberViewHolder(val binding : ReviewAndBookProxyMemberBinding,val viewModel: ReviewAndBookViewModel) : BindingViewHolder<EnterpriseBookingProxyMemberItemState>(binding){

    init {
        binding.viewModel =viewModel
    }
    override fun bindData(dataModel: EnterpriseBookingProxyMemberItemState) {
        // This layout takes its state under proxyMemberItemState rather than the state variable
        // used by most sibling holders.
        binding.setVariable(BR.proxyMemberItemState,dataModel)
        binding.executePendingBindings()
    }

}
