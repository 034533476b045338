/*
 * Binds the other-clinician error row. The view model stays the same for the holder's life and is
 * set once in init. The per-row HowCanWeHelpYouOtherClinicianErrorItemState is set on every bind.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.viewholder

import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.databinding.OtherClinicianErrorViewBinding
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouOtherClinicianErrorItemState
import org.kp.mobile.core.BindingViewHolder

class HowCanWeHelpYouOtherClinicianErrorViewHolder(val binding: OtherClinicianErrorViewBinding,
                                                   val viewModel: HowCanWeHelpYouViewModel) : BindingViewHolder<HowCanWeHelpYouOtherClinicianErrorItemState>(binding) {
    init {
        binding.viewModel = viewModel
    }

    /**
     * Runs again each time the holder is reused for another row, so row-specific values belong in
     * dataModel and not in fields of this holder.
     */
    override fun bindData(dataModel: HowCanWeHelpYouOtherClinicianErrorItemState) {
        binding.setVariable(BindingVariables.state, dataModel)
        binding.executePendingBindings()
    }
}
