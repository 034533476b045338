/*
 * Holds the cart title row, with a separate titleADA string next to the visible title. Both are
 * nullable and default to null, and the view type is fixed at RX_CART_TITLE.
 */
package org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setupautorefill.view.viewholder.SetUpAutoRefillSectionType

data class RxCartTitleItemState(
    val title: String? = null,
    val titleADA: String? = null
) : ViewTypeItem {
    override val viewType: SetUpAutoRefillSectionType
        get() = SetUpAutoRefillSectionType.RX_CART_TITLE
}
