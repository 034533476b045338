/*
 * Binds an AdditionalCommentsItemState to the additional-detail layout by setting it as the
 * binding's state variable. It then runs pending bindings at once, so the row shows this item
 * before it is drawn or recycled.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder

import org.kp.m.finddoctor.BR
import org.kp.m.finddoctor.databinding.ConfirmationAdditionalDetailBinding
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AdditionalCommentsItemState
import org.kp.mobile.core.BindingViewHolder

class AdditionalCommentsViewHolder(private val binding: ConfirmationAdditionalDetailBinding) : BindingViewHolder<AdditionalCommentsItemState>(binding) {
    override fun bindData(dataModel: AdditionalCommentsItemState) {
        binding.setVariable(BR.state, dataModel)
        binding.executePendingBindings()
    }
}
