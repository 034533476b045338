/*
 * Holds the title text for the header row of the delivery time list, tagged with the header view
 * type by default.
 */
package org.kp.m.pharmacy.specialinstructions.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.specialinstructions.view.DeliveryTimeSectionType

data class DeliveryHeaderItemState(
    val title: String,
    override val viewType: DeliveryTimeSectionType = DeliveryTimeSectionType.DELIVERY_HEADER
) : ViewTypeItem
