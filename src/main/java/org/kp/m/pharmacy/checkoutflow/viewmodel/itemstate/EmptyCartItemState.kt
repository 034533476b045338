/*
 * Holds the title and icon for the checkout flow's EMPTY_CART section. The icon defaults to a
 * small alert drawable unless another drawable resource is passed.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class EmptyCartItemState(
    val emptyCartTitle: String,
    @DrawableRes val emptyCartDrawable: Int = R.drawable.ic_alert_field_small
) : ViewTypeItem {
    override val viewType = PharmacyCheckoutFlowSectionType.EMPTY_CART
}
