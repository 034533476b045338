/*
 * State for one selectable delivery window row: the window, whether it is checked, its display and
 * sub text, and accessibility labels for the selected and unselected cases. The view type defaults
 * to the timing row.
 */
package org.kp.m.pharmacy.specialinstructions.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.pharmacy.specialinstructions.view.DeliveryTimeSectionType

data class DeliveryTimingItemState(
    val deliveryWindow: DeliveryWindow,
    val isChecked: Boolean,
    val deliveryTimeSelectedText: String?,
    val deliveryTimeSubText: String,
    val deliveryTimeSelectedAda: String,
    val deliveryTimeNotSelectedAda: String,
    override val viewType: DeliveryTimeSectionType = DeliveryTimeSectionType.DELIVERY_TIMING
) : ViewTypeItem
