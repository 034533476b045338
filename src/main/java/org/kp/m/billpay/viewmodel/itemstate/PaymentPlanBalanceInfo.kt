/*
 * Bundles a payment plan balance with its medical bill rows and decides whether the plan is
 * enabled.
 */
package org.kp.m.billpay.viewmodel.itemstate

import org.kp.m.billpay.data.model.mychart.isZeroBalance
import org.kp.m.billpay.viewmodel.MedicalBillsItemState

/**
 * enablePaymentPlan defaults to true only when the balance text is non-blank and isZeroBalance
 * rejects it; an explicit argument overrides this.
 */
data class PaymentPlanBalanceInfo(val paymentPlanBalance: String, val medicalBalances: List<MedicalBillsItemState>,
                                  val manualPaymentPlanBalance :List<MedicalBillsItemState> = emptyList(),
                                  val enablePaymentPlan: Boolean =
                                      paymentPlanBalance.isNotBlank() &&
                                              !isZeroBalance(paymentPlanBalance)
)
