/*
 * Lists the one-off actions the doctor search view model can ask its screen to perform, such as
 * navigation, dialing, map directions, scrolling and accessibility focus.
 */
package org.kp.m.finddoctor.doctorsearch.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

/**
 * Being sealed, all subclasses are declared here, so a when over these actions can cover every
 * case without an else branch.
 */
sealed class DoctorSearchAction : ViewModelMarker {
    object Refresh : DoctorSearchAction()
    object Retry : DoctorSearchAction()
    data class OpenPhoneDialer(val phoneNumber: String) : DoctorSearchAction()
    data class DoctorPosition(val doctorPosition: Int) : DoctorSearchAction()
    object Reset : DoctorSearchAction()
    data class OpenDoctorDetailScreen(val providerId: String?, val position: Int) : DoctorSearchAction()
    data class OpenDirectionInGoogleMap(val address: String) : DoctorSearchAction()
    data class AdaFocus(val doctorPosition: Int) : DoctorSearchAction()
    data class ScrollToDoctorPosition(val doctorPosition: Int) : DoctorSearchAction()
    object Back : DoctorSearchAction()
    object Close : DoctorSearchAction()
    object Dismiss : DoctorSearchAction()
}
