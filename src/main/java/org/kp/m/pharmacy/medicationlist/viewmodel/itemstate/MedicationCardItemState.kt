/*
 * Wraps a single MedicationCardDetail as a list item whose view type is always MEDICATION_CARD, so
 * it renders with the medication-card section type.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType

data class MedicationCardItemState(
    val medicationCardDetail: MedicationCardDetail
) : ViewTypeItem {
    override val viewType: MedicationSectionType
        get() {
        return MedicationSectionType.MEDICATION_CARD
    }
}
