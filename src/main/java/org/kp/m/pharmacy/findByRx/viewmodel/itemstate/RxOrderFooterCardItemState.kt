/*
 * Holds the footer label and its accessibility text for one list row, and ties that row to the
 * footer help section.
 */
package org.kp.m.pharmacy.findByRx.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.findByRx.view.viewholder.OrderByRxSectionType

data class RxOrderFooterCardItemState(

    val rxOrderFooterLabel: String?,

    val footerInfoHelpRxOrderADA: String?

) : ViewTypeItem {
    /**
     * The view type is fixed, whatever label values are given.
     */
    override val viewType: OrderByRxSectionType
        get() = OrderByRxSectionType.ORDER_BY_RX_FOOTER_HELP
}
