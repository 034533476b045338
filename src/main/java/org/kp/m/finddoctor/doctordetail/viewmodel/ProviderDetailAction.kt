/*
 * Closed set of commands the provider detail view model can hand to its screen. Each subclass
 * carries only the values that one command needs, and the object cases carry none. Because the
 * class is sealed, an exhaustive `when` on it must handle every case.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class ProviderDetailAction : ViewModelMarker {
    data class GoToMedicalGroupsPlans(val itemPosition: Int) : ProviderDetailAction()
    data class GoToDoctorSelectionActivity(val providerID: String) : ProviderDetailAction()
    data class GoToChooseDoctorScreen(val providerName: String) : ProviderDetailAction()
    data class OnUrlClicked(val spanTextUrl: String) : ProviderDetailAction()

    data class OpenDirectionInGoogleMap(val address: String) : ProviderDetailAction()
    data class OpenFacilityDetails(val facilityId: String) : ProviderDetailAction()
    data class OpenPhoneDialer(val phoneNumber: String) : ProviderDetailAction()

    data class LaunchFrontDoor(val providerID: String) : ProviderDetailAction()
    /**
     * `Dismiss`, `Close`, `Retry` and `Back` hold no data, so each is one shared instance that is
     * matched by identity.
     */
    object Dismiss : ProviderDetailAction()
    data class ShowPdf(val pdfUrl: String) : ProviderDetailAction()
    object Close : ProviderDetailAction()
    /**
     * `photoUri` is the only nullable field among these actions, so a rating click can be sent for
     * a provider without a photo.
     */
    data class OnRatingsClick(val providerID: String, val photoUri: String?, val name: String, val speciality: String) : ProviderDetailAction()

    data class ADAFocus(val itemPosition: Int) : ProviderDetailAction()

    object Retry : ProviderDetailAction()

    object Back : ProviderDetailAction()

    data class ShowFacilityDetailsError(val errorHeader: String, val errorText: String) : ProviderDetailAction()
}
