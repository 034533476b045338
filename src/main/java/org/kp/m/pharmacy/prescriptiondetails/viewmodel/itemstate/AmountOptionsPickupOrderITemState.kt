/*
 * Holds the pharmacy pickup label, the pickup and copay price detail texts, and an estimated cost
 * visibility flag for one row.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class AmountOptionsPickupOrderITemState(val pharmacyPickUpLabel: String?,
                                             val estimatedCostPharmacyPickUpVisibility: Boolean?,
                                             val pharmacyPickUpPriceDetail: String?,
                                             val copayPriceDetail: String?) : ViewTypeItem {
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.AMOUNT_OPTIONS_PICKUP_ORDER
}
