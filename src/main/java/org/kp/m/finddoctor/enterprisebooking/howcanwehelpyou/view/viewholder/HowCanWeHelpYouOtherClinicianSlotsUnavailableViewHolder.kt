/*
 * Binds the row shown when no slots are available with another clinician. Construction attaches
 * the view model once, and every bind pushes a fresh
 * HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState into the layout.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.ItemHowCanWeHelpYouOtherClinicianSlotsUnavailableBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState
import org.kp.mobile.core.BindingViewHolder

class HowCanWeHelpYouOtherClinicianSlotsUnavailableViewHolder(val binding: ItemHowCanWeHelpYouOtherClinicianSlotsUnavailableBinding,
                                                              val viewModel: HowCanWeHelpYouViewModel) : BindingViewHolder<HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState>(binding) {
    init {
        binding.viewModel = viewModel
    }

    override fun bindData(dataModel: HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState) {
        // The value reaches the views only if the layout declares a variable with the state id;
        // otherwise the call changes nothing.
        binding.setVariable(BindingVariables.state, dataModel)
        binding.executePendingBindings()
    }
}
