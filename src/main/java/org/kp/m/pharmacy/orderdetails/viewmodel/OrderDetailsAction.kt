/*
 * Defines the closed set of one-off actions the order details view model can emit. Each object is
 * a signal with no data, and each data class carries the values its target needs.
 */
package org.kp.m.pharmacy.orderdetails.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.pharmacy.data.model.PrescriptionDetails

/**
 * Because the class is sealed, every subtype is declared here, so a when over it can be exhaustive
 * without an else branch.
 */
sealed class OrderDetailsAction : ViewModelMarker {
    object ReturnToOrders : OrderDetailsAction()
    object ContactPharmacy : OrderDetailsAction()
    object ReloadOrderDetails : OrderDetailsAction()
    object OpenHelp : OrderDetailsAction()

    object DismissDialog : OrderDetailsAction()
    object NavigateBack : OrderDetailsAction()
    /**
     * department may be null, so formattedAddress is the only location value this action always
     * carries.
     */
    data class LaunchGoogleMap(val department: FacilityDetails?, val formattedAddress: String) :
        OrderDetailsAction()

    data class LaunchOrderTrackingWebPage(val url: String) : OrderDetailsAction()
    data class LaunchPhoneCallDialog(val phoneNumber: String) : OrderDetailsAction()
    data class LaunchPrescriptionDetail(
        val prescriptionDetails: PrescriptionDetails,
        val proxyRelation: String,
        val digitalOrderStatus: String,
    ) : OrderDetailsAction()

    data class LaunchQRCodeWebView(val title: String, val qrCodeWebUrl: String) :
        OrderDetailsAction()
}
