/*
 * Carries premium bill eligibility, balance and due date, plus loading and error flags, all
 * defaulted.
 */
package org.kp.m.coverageandcosts.usecase.models

data class PremiumBillingData(
    val isEligibleForPremiumBillInfo: Boolean = false,
    val premiumBillBalance: String? = "",
    val premiumBillDueDate: String? = "",
    val errorLoadingData: Boolean = false,
    val showLoadingIndicator: Boolean = false
)
