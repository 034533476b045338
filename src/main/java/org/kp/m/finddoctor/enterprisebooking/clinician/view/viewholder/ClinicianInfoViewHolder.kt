/*
 * Binds one InfoItemState row of the clinician info list by passing it to the layout's state
 * variable.
 */
package org.kp.m.finddoctor.enterprisebooking.clinician.view.viewholder

import androidx.databinding.ViewDataBinding
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.viewstate.InfoItemState

class ClinicianInfoViewHolder(val binding: ViewDataBinding) :
    BindingViewHolder<InfoItemState>(binding) {

    override fun bindData(dataModel: InfoItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        // Applies the binding now rather than on the next frame, so a recycled row never shows the
        // previous item's text.
        binding.executePendingBindings()
    }
}
