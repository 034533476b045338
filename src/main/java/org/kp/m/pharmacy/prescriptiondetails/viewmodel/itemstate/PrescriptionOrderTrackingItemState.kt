/*
 * Immutable state for the order-status section of a prescription details list: nullable display
 * texts, an accessibility text for the status icon, a tracking link and a dispense location code,
 * reported as ORDER_STATUS_DETAIL.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType

data class PrescriptionOrderTrackingItemState(
    val orderStateCardTitle: String?,
    val orderStatusDetail: String?,
    val statusIconAda: String?,
    val orderStatusTrackingLabel: String?,
    val orderStatusTrackingLink: String?,
    val dispenseLocationCode: String?
) : ViewTypeItem {
    override val viewType
        get() = PrescriptionDetailSectionType.ORDER_STATUS_DETAIL
}
