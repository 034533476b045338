/*
 * Defines the closed set of events that the pharmacy landing screen's view model layer emits, each
 * marked with ViewModelMarker. Parameterless events are singleton objects, and events that need
 * arguments are classes holding them. Because the class is sealed, a `when` over an event can be
 * exhaustive, so adding a subtype makes every such exhaustive `when` fail to compile until it
 * handles the new case.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.facility.DepartmentType
import org.kp.m.domain.models.proxy.Proxy
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.app.navigation.NavigationDestination
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus

sealed class PharmacyLandingEvent : ViewModelMarker {
    object ReloadPrescriptions : PharmacyLandingEvent()
    object DismissScreen : PharmacyLandingEvent()
    object NavigateBack : PharmacyLandingEvent()
    /**
     * The API status is nullable, so finishing can happen with no status at all; refreshScreen is
     * a separate flag carried alongside it.
     */
    data class FinishActivity(
        val prescriptionApiStatus: PrescriptionApiStatus?,
        val refreshScreen: Boolean
    ) : PharmacyLandingEvent()

    /**
     * The single flag travels with the dialog event so the handler can decide what the positive
     * button does without asking the view model again.
     */
    data class ShowSystemErrorDialog(val finishActivityOnPositiveButtonClick: Boolean) :
        PharmacyLandingEvent()

    object ShowRetry : PharmacyLandingEvent()

    object ShowEmptyState : PharmacyLandingEvent()

    object RefreshScreen : PharmacyLandingEvent()

    object ShowProgress : PharmacyLandingEvent()

    object ShowLoginPrompt : PharmacyLandingEvent()

    object RequestPermission : PharmacyLandingEvent()

    data class OpenPrescriptionDetails(val rxNumber: String, val proxyRelation: String) :
        PharmacyLandingEvent()

    /**
     * This is a plain class rather than a data class, so two instances with equal fields are not
     * equal and no copy or component functions are generated; the API-failure flag defaults to
     * false.
     */
    class OpenDigitalOrderStatus(
        val digitalOrderStatus: String?,
        val proxy: Proxy,
        val isOrderStatusApiFailed: Boolean = false
    ) : PharmacyLandingEvent()

    /**
     * This is also a plain class, so equality is by identity, unlike most of its siblings.
     */
    class OpenOrderDetails(val orderNumber: String, val proxy: Proxy) : PharmacyLandingEvent()


    /**
     * Both fields have defaults, so OpenMedicationList() with no arguments yields a count of 0 and
     * false.
     */
    data class OpenMedicationList(
        val refillablePrescriptionsCount: Int = 0,
        val isActionItemClicked: Boolean = false
    ) : PharmacyLandingEvent()

    data class LaunchTransferRx(val self: Boolean, val isGMWFlow: Boolean) : PharmacyLandingEvent()

    /**
     * Every field has a default, so the event can be built with no arguments; requestForRxRequests
     * then defaults to true.
     */
    data class LaunchRecentRxTransfers(
        val isGmwFlow: Boolean = false,
        val requestForRxRequests: Boolean = true,
        val recentlyTransferredMessageIds: String = "",

        ) : PharmacyLandingEvent()

    object OpenPharmacyMenu : PharmacyLandingEvent()

    /**
     * The department type defaults to the string form of DepartmentType.Pharmacies, and searchOnly
     * defaults to true. spduTimeDisclaimerText has no default, so callers must always pass it,
     * even as null.
     */
    data class LaunchPharmacyLocator(
        val regionOfMembership: String,
        val departmentType: String = DepartmentType.Pharmacies.toString(),
        val searchOnly: Boolean = true,
        val flow: String? = null,
        val pickupPharmacyButtonText: String? = null,
        val spduTimeDisclaimerText: String?
    ) :
        PharmacyLandingEvent()

    /**
     * This has the same fields and defaults as LaunchPharmacyLocator but is a distinct type, so a
     * handler can route the two differently.
     */
    data class LaunchInventoryPharmacyLocator(
        val regionOfMembership: String,
        val departmentType: String = DepartmentType.Pharmacies.toString(),
        val searchOnly: Boolean = true,
        val flow: String? = null,
        val pickupPharmacyButtonText: String? = null,
        val spduTimeDisclaimerText: String?
    ) : PharmacyLandingEvent()

    object OpenOrderHistory : PharmacyLandingEvent()

    object OpenPickupOptions : PharmacyLandingEvent()

    object OpenRefillFlow : PharmacyLandingEvent()

    data class LaunchManageRefillReminders(val hasPrescriptions: Boolean, val proxy: Proxy) :
        PharmacyLandingEvent()

    data class ShowProxyScreen(val relationshipId: String) : PharmacyLandingEvent()

    data class ShowNotificationSnackBar(val snackBarData: kotlin.Pair<String, String>) : PharmacyLandingEvent()

    data class  LaunchChatWithKp(val navigationKey : NavigationDestination) : PharmacyLandingEvent()

    data class LaunchChatProxyPicker(
        val chatWithKPEntryTypes: ChatWithKPEntryTypes,
        val relId: String,
        val chatWithKpTitle: String
    ) : PharmacyLandingEvent()

    /**
     * Both the title and the web URL are non-null, so the event cannot be built without them.
     */
    data class LaunchOrderDetailsWithQrCode(val screenTitle: String, val qrCodeWebUrl: String):
        PharmacyLandingEvent()
    object OpenTransferDetails : PharmacyLandingEvent()

    object NoInternetConnection : PharmacyLandingEvent()

    object ShowError : PharmacyLandingEvent()

}
