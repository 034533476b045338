package org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medlistprescribedby.view.MedListPrescribedBySectionType

/**
 * prescribingClinicianLabel Prescribed by doctor header text.
 * actionLabel Selection/Clear label.
 * actionLabelADA Selection/Clear label Accessibility description.
 */

data class PrescribingClinicianItemState(
    val prescribingClinicianLabel: String?,
    val actionLabel: String?,
    val actionLabelADA: String?
) : ViewTypeItem {
    /**
     * The viewType is fixed, so every instance maps to the PRESCRIBED_CLINICIAN section whatever
     * its labels hold.
     */
    override val viewType: MedListPrescribedBySectionType = MedListPrescribedBySectionType.PRESCRIBED_CLINICIAN
}
