/*
 * Binds one payment history row: each call hands the shared view model and this row's item state
 * to the generated binding, then applies them at once.
 */
package org.kp.m.billpay.paymenthistory.view.viewholder

import org.kp.m.billpay.BR
import org.kp.m.billpay.databinding.ItemPaymentHistoryBinding
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryItemState
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel
import org.kp.mobile.core.BindingViewHolder

class PaymentHistoryViewHolder(private val binding: ItemPaymentHistoryBinding, private val medicalPaymentHistoryViewModel: MedicalPaymentHistoryViewModel) :
    BindingViewHolder<MedicalPaymentHistoryItemState>(binding) {

    override fun bindData(dataModel: MedicalPaymentHistoryItemState) {
        binding.setVariable(BR.viewModel, medicalPaymentHistoryViewModel)
        binding.setVariable(BR.itemState, dataModel)
        // Applying the bindings right away keeps a recycled row from briefly showing the previous
        // item's values.
        binding.executePendingBindings()
    }
}
