/*
 * Carries the nullable label of a section header row, mapped to the HEADER view type.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType

data class HeaderItemState(
    val label: String?
) : ViewTypeItem {
    override val viewType get() = MedicationSectionType.HEADER
}
