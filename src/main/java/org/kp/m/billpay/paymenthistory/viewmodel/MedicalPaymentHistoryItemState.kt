/*
 * One row of the payment history list, holding display strings and the view type the list uses to
 * choose its layout.
 */
package org.kp.m.billpay.paymenthistory.viewmodel

import org.kp.m.billpay.paymenthistory.view.PaymentHistoryViewType
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem

data class MedicalPaymentHistoryItemState(
    private val billType: TextResource?,
    val billAmount: String? = "",
    val paidDate: String? = "",
    val accountNumber: String? = "",
    val paymentMethod: String? = "",
    override val viewType: PaymentHistoryViewType = PaymentHistoryViewType.PAYMENT_HISTORY_ITEM
) : ViewTypeItem {
    /**
     * A null bill type becomes an empty-string text resource, so views never receive null.
     */
    val billTypeName: TextResource = billType ?: TextResource.fromString("")
}
