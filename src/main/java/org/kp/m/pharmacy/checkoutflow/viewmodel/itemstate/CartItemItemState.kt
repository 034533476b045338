/*
 * Holds the display-ready values for one prescription in the checkout cart: text, accessibility
 * (ADA) text, visibility flags, color and drawable resource IDs, and the underlying
 * PrescriptionItem. It implements ViewTypeItem so a list can choose the cart-item section layout
 * from viewType. Defaults supply inky bold text, red error text, the small error and info icons,
 * and a hidden state for the refill date, tracking URL, shipping error and shipping instruction.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType
import org.kp.m.pharmacy.data.model.PrescriptionItem

/**
 * As a data class, equality and copy cover every constructor field, including shoppingCartItem.
 * saveCostBannerTitleADA is the only var, so it alone can be reassigned after construction.
 */
data class CartItemItemState(
    val medicationName: String,
    val proxyNameLabel: String,
    val proxyName: String,
    val quantity: String,
    val quantityLabel: String,
    val daysOfSupply: String?,
    val daysOfSupplyLabel: String?,
    val daysOfSupplyADA: String?,
    val lastRefillDateLabel: String,
    val lastRefillDate: String,
    @ColorRes
    val boldTextColor: Int = CoreR.color.text_inky,
    val lastRefillDateVisibility: Boolean = false,
    val shouldDisplayTrackingUrl: Boolean = false,
    val trackingUrl: String = "",
    val shouldDisplayCopay: Boolean,
    val lastCopayTitle: String,
    val lastCopay: String,
    val lastCopayADA: String,
    val removeButton: String,
    val removeButtonADA: String,
    val rxNumber: String,
    val unableToRetrieveLinkText: String?,
    val unableToRetrieveLinkVisibility: Boolean,
    val rxShippingErrorStatusText: String?,
    val rxShippingErrorStatusTextAda: String?,
    @DrawableRes
    val rxErrorStatusIcon: Int = R.drawable.ic_order_status_error_small,
    val rxShippingErrorStatusTextVisibility: Boolean = false,
    val rxShippingInstructionText: String?,
    val rxShippingInstructionTextAda: String?,
    val rxShippingInstructionVisibility: Boolean = false,
    @DrawableRes
    val rxShippingInstructionIcon: Int = R.drawable.ic_info_circle_small,
    @ColorRes val rxErrorTextColor: Int = CoreR.color.red_mid,
    val pdbDeniedErrorMessage: String,
    val pdbDeniedErrorMessageADA: String,
    val shouldShowSaveCostBanner: Boolean,
    val saveCostBannerText: String?,
    var saveCostBannerTitleADA: String?,
    val editDaysOfSupplyLinkText: String?,
    val editDaysOfSupplyLinkVisibility: Boolean,
    val shoppingCartItem: PrescriptionItem
) :
    ViewTypeItem {
    // Every instance reports CART_ITEMS whatever its field values, so all cart entries share one
    // view type.
    override val viewType = PharmacyCheckoutFlowSectionType.CART_ITEMS
}
