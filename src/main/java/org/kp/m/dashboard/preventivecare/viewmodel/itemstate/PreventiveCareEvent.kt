/*
 * Defines the closed set of preventive-care events. Because the class is sealed, a when over
 * PreventiveCareEvent can be exhaustive. Every case except the NoOpEvent singleton is a data class
 * carrying what its handler needs, most often a Proxy.
 */
package org.kp.m.dashboard.preventivecare.viewmodel.itemstate

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapDetail
import org.kp.m.domain.models.proxy.Proxy

sealed class PreventiveCareEvent : ViewModelMarker {
    /**
     * The only case with no payload, and a single shared instance.
     */
    object NoOpEvent : PreventiveCareEvent()
    data class LaunchMedicalRecordItemDetail(val proxy: Proxy) : PreventiveCareEvent()
    data class LaunchMedicalRecordQuestionnairesItemDetail(val relationshipId: String, val title: String) : PreventiveCareEvent()
    data class LaunchMedicalRecordImmunisationItemDetail(val proxy: Proxy) : PreventiveCareEvent()
    data class LaunchMedicalRecordImmunisationNewItemDetail(val proxy: Proxy) : PreventiveCareEvent()
    /**
     * The only record-detail event that also needs a deployment descriptor string.
     */
    data class LaunchMedicalRecordTestResultDetail(val proxy: Proxy, val deploymentDescriptor: String) : PreventiveCareEvent()
    /**
     * Keeps the originating gap detail together with the number to dial.
     */
    data class LaunchCallEvent(val phoneNumber: String, val preventiveCareGapDetail: PreventiveCareGapDetail) : PreventiveCareEvent()
    data class GetSelectedPreventiveCareProxyUser(val proxy: Proxy) : PreventiveCareEvent()
    data class LaunchScheduleAnAppointmentWebView(val relId: String) : PreventiveCareEvent()
    data class LaunchProxyPicker(val proxy: Proxy) : PreventiveCareEvent()
    data class LaunchPreventiveDestinationScreen(val url: String, val webviewTitle: String) : PreventiveCareEvent()
}
