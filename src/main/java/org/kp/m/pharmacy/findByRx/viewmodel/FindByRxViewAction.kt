/*
 * Defines the closed set of one-off commands a find-by-Rx view model can emit, each one asking the
 * view to navigate, show or hide something. Commands without data are singleton objects, while
 * those that need input are data classes carrying it. No command holds state of its own or depends
 * on any other.
 */
package org.kp.m.pharmacy.findByRx.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.facility.DepartmentType
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.pharmacy.data.model.PharmacyProxy
import org.kp.m.pharmacy.utils.TappableHtmlText

/**
 * Sealed, so a `when` over these actions can be exhaustive, and it also implements
 * ViewModelMarker.
 */
sealed class FindByRxViewAction : ViewModelMarker {

    object CloseScreen : FindByRxViewAction()

    object GoToCart : FindByRxViewAction()

    /**
     * Has the same fields and defaults as LaunchPharmacyLocator, kept as a separate type so a
     * receiver can tell the two apart. departmentType defaults to the Pharmacies name and
     * searchOnly to true, but the nullable disclaimer text has no default and must always be
     * passed.
     */
    data class LaunchInventoryPharmacyLocator(
        val regionOfMembership: String,
        val departmentType: String = DepartmentType.Pharmacies.toString(),
        val searchOnly: Boolean = true,
        val spduTimeDisclaimerText: String?
    ) : FindByRxViewAction()

    data class LaunchPharmacyLocator(
        val regionOfMembership: String,
        val departmentType: String = DepartmentType.Pharmacies.toString(),
        val searchOnly: Boolean = true,
        val spduTimeDisclaimerText: String?
    ) : FindByRxViewAction()

    data class LaunchPrescriptionDetailScreen(
        val rxNumber: String,
        val proxyRelation: String,
        val shouldAutoRefillFlow: Boolean
    ) : FindByRxViewAction()

    data class NavigateToNewPharmacyDetail(
        val department: FacilityDetails
    ) : FindByRxViewAction()

    data class NavigateToPharmacyDetails(
        val department: FacilityDetails
    ) : FindByRxViewAction()

    data class RetainProxySelection(
        val relationshipId: String,
        val someoneElseProxy: PharmacyProxy
    ) : FindByRxViewAction()

    object ScrollToTop : FindByRxViewAction()

    data class ShowBrowser(
        val orderTrackingLink: String,
        val webViewTitle: String
    ) : FindByRxViewAction()

    /**
     * Carries only an Int position, and nothing here checks that it falls within the list.
     */
    data class ApplyFocusOnRxItemForTalkBack(
        val index: Int
    ) : FindByRxViewAction()

    object ShowErrorDialog : FindByRxViewAction()

    object ShowLoading : FindByRxViewAction()

    data class ShowPhoneCallDialog(
        val phoneNumber: TappableHtmlText
    ) : FindByRxViewAction()

    /**
     * These objects carry no data, so every emission of one is the same instance and two emissions
     * compare equal.
     */
    object ShowProxySelection : FindByRxViewAction()
    object HideLoader : FindByRxViewAction()
    object NotifyRxDetailsEntitlementError : FindByRxViewAction()
    object NotifyCartFullDialog : FindByRxViewAction()
    object ShowCopayInformation : FindByRxViewAction()
    object HideKeyboard : FindByRxViewAction()
}
