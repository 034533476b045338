/*
 * Sealed state with an empty case or a disabled case carrying a nullable orderId.
 */
package org.kp.m.presentation.viewmodel

sealed class KillSwitchState {
    object EmptyState : KillSwitchState()
    data class IsKillSwitchForPharmacyDisabled(val orderId: String?) : KillSwitchState()
}
