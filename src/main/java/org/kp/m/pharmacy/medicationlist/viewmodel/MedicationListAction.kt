/*
 * Defines the closed set of actions the medication list view model can hand to its screen. Each
 * subtype is either a payload-free object, used as a plain signal such as retry, refresh or exit,
 * or a data class carrying what the screen needs for a dialog, snackbar, browser link or
 * navigation. Because the class is sealed, a `when` over it can be exhaustive, so adding a subtype
 * forces every such `when` to handle it.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.pharmacy.data.model.SelectDaysOfSupplyArguments
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus
import org.kp.m.pharmacy.teenprivacylaws.itemstate.TeenPrivacyLawState
import org.kp.m.pharmacy.utils.TappableHtmlText

sealed class MedicationListAction : ViewModelMarker {

    data class ShowNotificationSnackBar(val snackBarData: Triple<String, String, Boolean>) : MedicationListAction()
    object DismissDialog : MedicationListAction()
    object ShowNoInternetConnection : MedicationListAction()
    object ShowCartFull : MedicationListAction()
    /**
     * Both values are nullable, so the receiver must cope with missing preferences and an unknown
     * refillable state.
     */
    data class ShowFilterMedList(val medicationFilters: MedicationListUserPreferences?, val hasRefillablePrescriptions: Boolean?) : MedicationListAction()
    data class ShowPhoneCallDialog(val phoneText: TappableHtmlText) : MedicationListAction()
    data class LaunchEditDaysOfSupplyScreen(val daysOfSupplyData: SelectDaysOfSupplyArguments) : MedicationListAction()
    data class LaunchTeenPrivacyScreen(val teenPrivacyLawState: TeenPrivacyLawState) : MedicationListAction()
    /**
     * With no arguments this yields isGmwFlow false, requestForRxRequests true and an empty id
     * string.
     */
    data class LaunchRecentRxTransfers(
        val isGmwFlow: Boolean = false,
        val requestForRxRequests: Boolean = true,
        val recentlyTransferredMessageIds: String = ""
    ) : MedicationListAction()

    data class ShowBrowser(val orderTrackingLink: String) : MedicationListAction()
    data class ShowProxyScreen(val relationshipId: String) : MedicationListAction()
    data class PrescriptionCardClick(val rxNumber: String, val proxyRelation: String, val shouldAutoRefillFlow: Boolean) : MedicationListAction()
    object RetryLoad : MedicationListAction()
    object OpenSearch : MedicationListAction()
    data class NavigateToPharmacyDetails(val department: FacilityDetails) : MedicationListAction()
    data class NavigateToNewPharmacyDetail(val department: FacilityDetails) : MedicationListAction()
    object RefreshList : MedicationListAction()
    object ShowAllPrescriptions : MedicationListAction()
    data class GoToSortScreen(val sortTypeSelected: String) : MedicationListAction()
    object ResetFilters : MedicationListAction()
    /**
     * The error arrives as an Int rather than text, so the receiver must turn it into a message.
     */
    data class ShowUserAccessDeniedFromApi(val errorMessage: Int) : MedicationListAction()
    object ExitScreen : MedicationListAction()
    /**
     * The status is nullable, so finishing can be requested without one.
     */
    data class FinishActivity(val prescriptionApiStatus: PrescriptionApiStatus?) : MedicationListAction()
    /**
     * The index is not checked against any range here, so the receiver must handle values outside
     * its sections.
     */
    data class ScrollToGivenSection(val sectionIndex: Int) : MedicationListAction()
}
