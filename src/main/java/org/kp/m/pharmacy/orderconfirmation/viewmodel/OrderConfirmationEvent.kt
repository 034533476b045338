/*
 * Lists the events the order confirmation view model can emit: navigation targets, tooltips,
 * snackbars and errors. Singleton objects carry no data, while data classes carry the values the
 * receiver needs. Because the class is sealed, a `when` over these events can be checked for
 * exhaustiveness at compile time.
 */
package org.kp.m.pharmacy.orderconfirmation.viewmodel

import android.os.Parcelable
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.pharmacy.data.model.AutoRefillSnackBarResponse

sealed class OrderConfirmationEvent : ViewModelMarker {
    object ShowPharmacyHome : OrderConfirmationEvent()
    object ShowOrderStatus : OrderConfirmationEvent()
    object ShowHelp : OrderConfirmationEvent()
    object ShowCallPharmacy : OrderConfirmationEvent()
    data class LaunchOrderDetailScreen(val orderId: String, val isSelf: Boolean, val relID: String, val relation: String) : OrderConfirmationEvent()
    object ShowPrescriptionList : OrderConfirmationEvent()
    /**
     * The list is nullable, so a receiver must handle both null and an empty list.
     */
    data class LaunchSetUpAutoRefillScreen(val autoRefillEligibleRxList: ArrayList<Parcelable>?) : OrderConfirmationEvent()
    object ShowRefillsLink : OrderConfirmationEvent()
    data class ShowAutoRefillMultiRxTooltip(val autoRefillResponse: AutoRefillSnackBarResponse) : OrderConfirmationEvent()
    /**
     * Unlike the multi-Rx variant above, this one also carries the single prescription's rxNumber.
     */
    data class ShowAutoRefillSingleRxTooltip(val autoRefillResponse: AutoRefillSnackBarResponse, val rxNumber: String) : OrderConfirmationEvent()
    object ShowSnackBarDismissed : OrderConfirmationEvent()
    object ShowAutoRefillSetup : OrderConfirmationEvent()
    data class ShowNotificationSnackBar(val message: String, val closeLabel: String) : OrderConfirmationEvent()
    object ShowOrderDetails : OrderConfirmationEvent()
    object ShowNoInternetError : OrderConfirmationEvent()
    object ShowPharmacyLocatorDetail : OrderConfirmationEvent()
    object ShowLearnMoreAboutAutoRefill : OrderConfirmationEvent()
}
