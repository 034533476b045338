/*
 * Holds the state for the header row of a prescription detail list. The drug name and rx number
 * may be null, but the full PrescriptionDetails is always present.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDetailSectionType

data class HeaderItemState(
    val drugName: String?,
    val rxNumber: String?,
    val prescriptionDetails: PrescriptionDetails,
    val isDividerVisible: Boolean,
    val isInfoIconVisible: Boolean
) : ViewTypeItem {
    /**
     * This is a computed getter, not a constructor field, so equals, hashCode and copy ignore it,
     * and every instance reports HEADER.
     */
    override val viewType: PrescriptionDetailSectionType
        get() = PrescriptionDetailSectionType.HEADER
}
