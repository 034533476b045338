/*
 * Drug detail card whose view type comes from OrderByRxSectionType rather than
 * MedicationSectionType, fixed at RX_ORDER_DRUG_DETAIL.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.findByRx.view.viewholder.OrderByRxSectionType

data class RxOrderMedicationCardItemState(val medicationCardDetail: MedicationCardDetail) : ViewTypeItem {
    override val viewType: OrderByRxSectionType
        get() = OrderByRxSectionType.RX_ORDER_DRUG_DETAIL
}
