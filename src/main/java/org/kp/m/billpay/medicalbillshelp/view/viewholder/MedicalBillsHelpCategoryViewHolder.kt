/*
 * Binds one medical-bills help category row by giving its layout the shared category view model
 * and that row's state, so row taps go back to the same view model.
 */
package org.kp.m.billpay.medicalbillshelp.view.viewholder

import org.kp.m.billpay.BR
import org.kp.m.billpay.databinding.MedicalBillsHelpCategoryBinding
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryItemState
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryViewModel
import org.kp.mobile.core.BindingViewHolder

class MedicalBillsHelpCategoryViewHolder(
    val binding: MedicalBillsHelpCategoryBinding,
    val medicalBillsHelpCategoryViewModel: MedicalBillsHelpCategoryViewModel
) : BindingViewHolder<MedicalBillsHelpCategoryItemState>(binding) {

    override fun bindData(dataModel: MedicalBillsHelpCategoryItemState) {
        binding.setVariable(BR.viewModel, medicalBillsHelpCategoryViewModel)
        binding.setVariable(BR.state, dataModel)
        // Running the pending bindings now, not on the next frame, keeps a recycled row from
        // briefly showing the previous item's state.
        binding.executePendingBindings()
    }
}
