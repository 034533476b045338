package org.kp.m.pharmacy.medlistprescribedby.viewmodel.itemState

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medlistprescribedby.view.MedListPrescribedBySectionType

/**
 * doctorNameLabel Name of the doctor.
 * isChecked Flag to show selected or unselected
 * showDivider Flag to show/hide divider
 * itemPosition Position of the item
 * totalItems Total items available in the list
 * checkBoxADA Accessibility description
 */
data class PrescribingClinicianOptionsItemState(
    val doctorNameLabel: String,
    val checkBoxADA: String?,
    val isChecked: Boolean,
    val showDivider: Boolean,
    val itemPosition: Int,
    val totalItems: Int
) : ViewTypeItem {
    /**
     * The viewType is fixed as CHECKBOX_OPTIONS. itemPosition stays zero-based here, while
     * checkBoxADA announces itemPosition + 1 of totalItems.
     */
    override val viewType: MedListPrescribedBySectionType = MedListPrescribedBySectionType.CHECKBOX_OPTIONS
}
