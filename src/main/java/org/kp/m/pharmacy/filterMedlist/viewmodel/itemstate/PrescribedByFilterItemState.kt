/*
 * Holds the prescribed-by row: its label, the shown option with its ADA text, the doctor list and
 * the chevron's ADA text, reported as PRESCRIBED_BY_DOCTOR.
 */
package org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.filterMedlist.view.FilterMedListSectionType

data class PrescribedByFilterItemState
    (
    val prescribedBy: String?,
    val prescribedByADA: String?,
    val prescribedBySelectedOption: String?,
    val prescribedBySelectedOptionADA: String?,
    val selectedDoctors: List<String>?,
    val chevronIconAda: String?
) : ViewTypeItem {
    override val viewType: FilterMedListSectionType
        get() = FilterMedListSectionType.PRESCRIBED_BY_DOCTOR
}
