/*
 * List item that pairs medical-bill info with a view type, which defaults to PAYMENT_BALANCE.
 */
package org.kp.m.billpay.viewmodel

import org.kp.m.billpay.view.MedicalBillPayViewType
import org.kp.m.billpay.view.MedicalBillPayViewType.PAYMENT_BALANCE
import org.kp.m.core.view.itemstate.ViewTypeItem

data class PaymentPlanBalanceItemState(
    override val viewType: MedicalBillPayViewType = PAYMENT_BALANCE,
    val medicalBillsInfoItemState: MedicalBillsInfoItemState,
) : ViewTypeItem
