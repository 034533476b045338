/*
 * Defines the closed set of events the virtual urgent care view model posts to its screen:
 * permission outcomes, a back action, an alert warning carrying routing and entitlement context,
 * and a native-route request carrying a relationship id.
 */
package org.kp.m.virtualurgentcare.viewmodel

import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareNowAlert

sealed class VirtualUrgentCareEvent {
    object PermissionDenied : VirtualUrgentCareEvent()
    object PermissionGranted : VirtualUrgentCareEvent()
    data class WarnMemberWithAlert(
        val alertData: GetCareNowAlert?,
        val requestCode: Int,
        val moduleName: String,
        val shouldCurrentActivityFinish: Boolean,
        val isEnterprisebookingEntitled: Boolean,
        val isMyChartEnabled: Boolean
    ) : VirtualUrgentCareEvent()

    object OnBackClicked : VirtualUrgentCareEvent()

    data class PerformRouteNativeNavigation(
        val moduleName: String,
        val shouldCurrentActivityFinish: Boolean,
        val relationShipID: String
    ) : VirtualUrgentCareEvent()
}
