/*
 * Binds one medical-bills help list item by giving its layout the shared help view model and that
 * item's state.
 */
package org.kp.m.billpay.medicalbillshelp.view.viewholder

import org.kp.m.billpay.BR
import org.kp.m.billpay.databinding.ItemMedicalBillsHelpBinding
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpItemState
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewModel
import org.kp.mobile.core.BindingViewHolder

class MedicalBillsHelpViewHolder(
    val binding: ItemMedicalBillsHelpBinding,
    val medicalBillsHelpViewModel: MedicalBillsHelpViewModel
) : BindingViewHolder<MedicalBillsHelpItemState>(binding) {

    override fun bindData(dataModel: MedicalBillsHelpItemState) {
        binding.setVariable(BR.viewModel, medicalBillsHelpViewModel)
        binding.setVariable(BR.state, dataModel)
        // Running the pending bindings right away means a reused holder never draws with state
        // left over from another position.
        binding.executePendingBindings()
    }
}
