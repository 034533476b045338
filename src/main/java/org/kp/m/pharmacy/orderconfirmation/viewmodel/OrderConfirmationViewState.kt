/*
 * Holds the full render state of the order confirmation screen as one immutable value. Every field
 * has a default, so `OrderConfirmationViewState()` is the initial state, and later states are
 * built with `copy()` by changing only the affected fields.
 */
package org.kp.m.pharmacy.orderconfirmation.viewmodel

import org.kp.m.pharmacy.data.aem.OrderConfirmationAemContent
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.AutoRefillBannerItemState
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.NotificationUpdateItemState
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.PharmacyNotificationBannerItemState
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.SetUpAutoRefillBannerItemState

/**
 * Nullable fields stay null until that part of the screen has content. The auto-refill list and
 * the phone number have non-null defaults, so code that reads them should test them for emptiness
 * rather than for null. The banner item states and the dismissed flag are separate fields, so a
 * banner can have content and still be marked dismissed.
 */
data class OrderConfirmationViewState(
    val isLoading: Boolean = false,
    val displayNotificationsBanner: Boolean = false,
    val notificationUpdateItemState: NotificationUpdateItemState? = null,
    val orderUpdatesText: String? = null,
    val orderConfirmationLinkToPharmacyModel: OrderConfirmationLinkToPharmacyModel? = null,
    val updateOrderStatus: Boolean = false,
    val isPhoneNumberAvailable: Boolean = false,
    val orderNumber: String? = null,
    val pharmacyNotificationBannerItemState: PharmacyNotificationBannerItemState? = null,
    val autoRefillBannerItemState: AutoRefillBannerItemState? = null,
    val setUpAutoRefillBannerItemState: SetUpAutoRefillBannerItemState? = null,
    val isPharmacyNotificationBannerDismissed: Boolean = false,
    val aemContent: OrderConfirmationAemContent? = null,
    val autoRefillEligibleRxList: List<PrescriptionDetails> = listOf(),
    val currentPhoneNumber: String = "",
    val isFocussedFirstTime: Boolean = false,
    val isOrderDetailBtnClicked: Boolean = false
)
