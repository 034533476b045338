/*
 * Row state for one selectable pick-up option. It holds the title and its accessible variant, the
 * promise time and the FulfilmentType, plus whether the option is checked and whether a divider is
 * shown.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class PharmacyPickUpTypeItemState(
    val pickUpTitle: String?,
    val pickUpTitleAda: String?,
    val pickUpPromiseTime: String?,
    val isChecked: Boolean,
    val fulfilmentType: FulfilmentType,
    val shouldDisplayDivider: Boolean
) : ViewTypeItem {

    /**
     * Every option reports PHARMACY_PICKUP_TYPE, and this property takes no part in equality.
     */
    override val viewType: PharmacyCheckoutFlowSectionType =
        PharmacyCheckoutFlowSectionType.PHARMACY_PICKUP_TYPE
}
