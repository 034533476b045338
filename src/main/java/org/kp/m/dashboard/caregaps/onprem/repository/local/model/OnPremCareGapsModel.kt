/*
 * Groups one facility's on-prem data row with its list of order rows.
 */
package org.kp.m.dashboard.caregaps.onprem.repository.local.model

data class OnPremCareGapsModel(
    val onPremCareGapsData: OnPremCareGapsData,
    val orders: List<OnPremCareGapsOrderLocalModel>
)
