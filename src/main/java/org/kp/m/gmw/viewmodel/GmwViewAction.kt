/*
 * Lists the screen actions, mostly navigation and dialogs, as subtypes of one sealed class, so a
 * when over GmwViewAction can cover every case without an else branch; actions without input are
 * singleton objects, and actions that need input are data classes that carry it.
 */
package org.kp.m.gmw.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class GmwViewAction : ViewModelMarker {
    object NavigateHome : GmwViewAction()
    object NavigateBack : GmwViewAction()
    object NavigateToSettings : GmwViewAction()
    object ShowLoginScreen : GmwViewAction()
    data class LaunchDoctorDetailScreen(val cpmResourceId: String) : GmwViewAction()
    object NavigateToDashboard : GmwViewAction()
    data class LaunchPhoneCallDialog(val phoneNumber: String) : GmwViewAction()
    object NavigateToPharmacy : GmwViewAction()

    object NavigateToAppointments : GmwViewAction()
    object ShowContactUs : GmwViewAction()

    data class LaunchViewBenefit(
        val analyticsTag: String,
        val docPrefData: String,
        val featureName: String
    ) : GmwViewAction()

    /**
     * Unlike LaunchViewBenefit, this variant carries a url instead of docPrefData and featureName.
     */
    data class LaunchViewHHBenefit(
        val url: String,
        val analyticsTag: String
    ) : GmwViewAction()

    object NavigateToMedicalRecords : GmwViewAction()
    object NavigateToPlanDetails : GmwViewAction()

    object ShowTermsOfUse : GmwViewAction()

    object NavigateToProfile : GmwViewAction()

    object NavigateToNotifications : GmwViewAction()

    object ShowErrorDialog : GmwViewAction()

    object NavigateToVisits : GmwViewAction()
}
