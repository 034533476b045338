/*
 * Defines the closed set of one-off events the record list view model can emit; because the class
 * is sealed, a `when` over these events can be exhaustive without an else branch.
 */
package org.kp.m.mmr.recordlist.viewmodel

import org.kp.m.domain.models.proxy.Proxy
import org.kp.app.navigation.NavigationDestination
import org.kp.m.core.viewmodel.ViewModelMarker

internal sealed class MedicalRecordListEvent : ViewModelMarker {
    object DismissEvent : MedicalRecordListEvent()
    object RefreshRecordsEvent : MedicalRecordListEvent()
    object RetryEvent : MedicalRecordListEvent()
    /**
     * Carries a ready-made navigation destination, so the receiver can navigate without building
     * the key itself.
     */
    data class LaunchMedicalRecordItemDetail(val navigationKey: NavigationDestination) : MedicalRecordListEvent()
    data class LaunchMedicalInfoRequestItemDetail(val proxyName: String, val isMyChat: Boolean) : MedicalRecordListEvent()
    /**
     * Bundles a deeplink string with the Proxy and the id it applies to.
     */
    data class LaunchMyChartFeatureForProxy(val deeplink: String, val proxy: Proxy, val id: String) : MedicalRecordListEvent()
}
