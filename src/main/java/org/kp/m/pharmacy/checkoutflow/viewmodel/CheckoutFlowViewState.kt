/*
 * Holds, as one immutable value, what the checkout screen shows: loading and button states, screen
 * content, pickup or shipping choice, contact and payment card details, delivery window, estimated
 * totals and the list of section items.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.usecase.ContactInfoSectionData
import org.kp.m.pharmacy.checkoutflow.usecase.EstimatedTotalSectionDetails
import org.kp.m.pharmacy.checkoutflow.usecase.PharmacyPickUpResponse
import org.kp.m.pharmacy.data.model.CreditCardDetails
import org.kp.m.pharmacy.data.model.aem.CheckoutRapidDeliveryContent
import org.kp.m.pharmacy.data.model.aem.CheckoutScreenResponse
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.pharmacy.revieworder.usecase.PaymentCardInfo

/**
 * Only isLoading and checkoutSections have no defaults, so every construction must supply them.
 * Other fields start as null, empty string or false, except footerButtonStatus, reviewOrderStatus
 * and checkOutButtonEnableStatus, which start true, and shippingMethodType, which starts as
 * SHIPPING. As a data class it gets copy(), so a new state can change chosen fields and keep the
 * rest. Its equals() compares all fields, so two states differ if any one field differs.
 */
data class CheckoutFlowViewState(
    val isLoading: Boolean,
    val footerButtonStatus: Boolean = true,
    val reviewOrderStatus: Boolean = true,
    val screenTitle: String = "",
    val checkoutButtonTitle: String = "",
    val checkoutButtonTitleAda: String = "",
    val checkOutButtonEnableStatus: Boolean = true,
    val isPaymentCallFailed: Boolean = false,
    val checkoutScreenResponse: CheckoutScreenResponse? = null,
    val pharmacyPickUpResponse: PharmacyPickUpResponse? = null,
    val shippingMethodType: ShippingMethodType = ShippingMethodType.SHIPPING,
    val contactInfo: ContactInfoSectionData? = null,
    val checkoutSections: List<ViewTypeItem>,
    val isEntitledForTempusWebView: Boolean = false,
    val isEntitledForTrialClaims: Boolean = false,
    val isPaymentInfoRequired: Boolean = false,
    val paymentCardInfo: PaymentCardInfo? = null,
    val multipleCardAdded: Boolean = false,
    val noCardAdded: Boolean = false,
    val isCardExpired: Boolean = false,
    val zipInfoUnavailable: Boolean = false,
    val selectedCreditCardDetails: CreditCardDetails? = null,
    val hasCardOnFile: Boolean = false,
    val hasNoCardSelected: Boolean = false,
    val isPickUp: Boolean = false,
    val isDeliveryWindowExpired: Boolean = false,
    val estimatedTotalSectionDetails: EstimatedTotalSectionDetails? = null,
    val checkoutNextDayDeliveryContent: CheckoutRapidDeliveryContent? = null,
    val specialInstructionForNdd: String? = null,
    val specialInstructionSDD: String = "",
    val selectedDeliveryWindow: DeliveryWindow? = null,
    val transactionId: String = "",
    val isCostTypeCountRecorded: Boolean = false,
    val isSDDModelOpened: Boolean = false
)
