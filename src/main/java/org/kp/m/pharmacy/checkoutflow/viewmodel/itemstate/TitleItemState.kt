/*
 * Describes the delivery-method title row, with a shipping choice and a pickup choice. Each choice
 * has its own icon, text, text style, content description and ShippingMethodType. The defaults
 * draw shipping as selected and pickup as unselected, so a caller showing pickup as chosen must
 * override them. viewType is always TITLE.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import org.kp.m.pharmacy.R.drawable
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType
import org.kp.m.pharmacy.checkoutflow.viewmodel.ShippingMethodType
import org.kp.mobile.core.R.color
import org.kp.mobile.core.R.style
import org.kp.m.core.view.itemstate.ViewTypeItem

data class TitleItemState(
    val title: String,
    @DrawableRes val shippingIcon: Int = drawable.ic_shipping_selected_icon,
    @DrawableRes val pickupIcon: Int = drawable.ic_pickup_unselected_icon,
    val indicatorShipping: Boolean,
    val indicatorPickup: Boolean,

    @ColorRes val pickupSelectionIndicatorColor: Int = color.text_graphite_mid,
    val pickupIconContentDescription: String,
    val shippingIconContentDescription: String,
    val pickupText: String,
    val shippingText: String,
    @StyleRes val pickupTextStyle: Int = style.Kp_TextAppearance_Display4_Dolphin,
    val shippingTextStyle: Int = style.Kp_TextAppearance_Display4_Inky,
    val pickUpTitleAda: String?,
    val shippingTitleAda: String?,
    val mailMethodType: ShippingMethodType = ShippingMethodType.SHIPPING,
    val pickupMethodType: ShippingMethodType = ShippingMethodType.PICKUP,
) : ViewTypeItem {
    override val viewType = PharmacyCheckoutFlowSectionType.TITLE
}
