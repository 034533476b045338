/*
 * Row state for the checkout pharmacy pick-up section: address and hours text, a no-pharmacy
 * error, a choose-pharmacy button and a default badge. By default the address and badge are shown,
 * the error is hidden, and the optional texts are empty strings.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class PharmacyPickUpSectionItemState(
    val title: String?,
    val addressHeader: String?,
    val pharmacyAddress: String? = "",
    val hoursHeader: String?,
    val pharmacyHour: String? = "",
    val addressVisibility: Boolean = true,
    val pharmacyErrorVisibility: Boolean = false,
    @DrawableRes val addressErrorStatusIcon: Int = R.drawable.ic_alert_field_small,
    val noPharmacyErrorText: String? = "",
    val noPharmacyErrorTextADA: String? = "",
    val choosePharmacyButton: String?,
    val defaultPharmacyBadgeText: String?,
    val defaultPharmacyBadgeTextADA: String? = "",
    val isDefaultBadgeVisible: Boolean = true

) :
    ViewTypeItem {
    override val viewType: PharmacyCheckoutFlowSectionType =
        PharmacyCheckoutFlowSectionType.PHARMACY_PICKUP_SECTION
}
