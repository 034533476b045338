/*
 * Holds nullable display data for a health payment account section: description lines, a
 * navigation target, tooltip content, an amount, and visibility and eligibility flags that default
 * to false.
 */
package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.coverageandcosts.repository.remote.responsemodels.TargetType

data class HealthPaymentAccountInfo(
    val name: String?,
    val descriptionLine1: String?,
    val descriptionLine2: String?,
    val targetType: TargetType?,
    val target: String?,
    val showSection: Boolean? = false,
    val tooltipTitle: String?,
    val tooltipDescription: String?,
    val amount: String? = "",
    val isEligible: Boolean? = false,
    val isHealthPaymentAccountVisible: Boolean? = false
)
