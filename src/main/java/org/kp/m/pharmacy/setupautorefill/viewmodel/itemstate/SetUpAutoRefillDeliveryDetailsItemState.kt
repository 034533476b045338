/*
 * Holds the delivery details card: the header, member name, address text and badge, status, footer
 * and alert labels, plus alert ADA text.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

/**
 * No parameter has a default, so callers must pass every value, using null for an absent label.
 * Only isDeliveryAddressAvailable is non-nullable.
 */
data class SetUpAutoRefillDeliveryDetailsItemState(
    val deliveryDetailsHeaderTitle: String?,
    val memberName: String?,
    val isDeliveryAddressAvailable: Boolean,
    val deliveryAddressDetails: String?,
    val defaultAddressBadgeLabel: String?,
    val deliveryAddressStatusLabel: String?,
    val footerLabel: String?,
    val deliveryAddressAlertLabel: String?,
    val deliveryAddressAlertAda: String?
) : ViewTypeItem {
    override val viewType: SetUpAutoRefillSectionType
        get() = SetUpAutoRefillSectionType.DELIVERY_DETAILS
}
