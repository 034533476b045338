/*
 * Lists the row kinds of the payment history list; each entry builds its own binding and view
 * holder. The activity's adapter uses an entry's ordinal as the RecyclerView view type and looks
 * the entry back up with values()[ordinal], so adding or reordering entries changes those ints on
 * both sides together.
 */
package org.kp.m.billpay.paymenthistory.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.m.billpay.databinding.ItemPaymentHistoryBinding
import org.kp.m.billpay.paymenthistory.view.viewholder.PaymentHistoryViewHolder
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel
import org.kp.mobile.core.BindingViewHolder

enum class PaymentHistoryViewType {
    PAYMENT_HISTORY_ITEM {
        override fun createViewHolder(
            parent: ViewGroup,
            viewModel: MedicalPaymentHistoryViewModel
        ): BindingViewHolder<Any?> {
            // attachToRoot is false because RecyclerView attaches the row view itself; the parent
            // is passed only for layout params.
            val binding = ItemPaymentHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PaymentHistoryViewHolder(binding, viewModel)
        }
    };

    abstract fun createViewHolder(
        parent: ViewGroup,
        viewModel: MedicalPaymentHistoryViewModel
    ): BindingViewHolder<Any?>
}
