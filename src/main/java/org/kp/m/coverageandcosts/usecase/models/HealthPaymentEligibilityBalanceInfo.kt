/*
 * Pairs health payment account eligibility with its balance text.
 */
package org.kp.m.coverageandcosts.usecase.models

/**
 * The names match fields of CoverageAndCostInformation, and the balance defaults to empty.
 */
data class HealthPaymentEligibilityBalanceInfo(val isHealthPaymentAccountEligibility: Boolean = false,
                                               val healthPaymentAccountBalance: String? = "")
