/*
 * Lists the one-off events the request list view model emits for the screen to act on: a
 * navigation destination, MyChart handoffs carrying a proxy's wprId, and plain signals without
 * data.
 */
package org.kp.m.mmr.romilist.viewmodel

import org.kp.app.navigation.NavigationDestination
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class RomiItemViewEvent : ViewModelMarker {
    data class NavigateToRomiItemDetail(
        val navigationKey: NavigationDestination
    ) : RomiItemViewEvent()

    data class MyChartMyRequestsTrack(val wprId: String) : RomiItemViewEvent()
    data class MyChartRequestMedicalRecord(val wprId: String) : RomiItemViewEvent()
    object CallForAssistance : RomiItemViewEvent()
    object KillSwitchDisabled : RomiItemViewEvent()
    object DownloadClick : RomiItemViewEvent()
}
