/*
 * Row model that pairs a label with a single medication list string and always reports the
 * ATTACHED_MEDICATIONS section type.
 */
package org.kp.m.pharmacy.updatereminder.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.updatereminder.view.UpdateReminderSectionType

data class AttachedMedicationsItemState(
    val attachedMedicationLabel: String,
    val medicationList: String,
) : ViewTypeItem {
    override val viewType: UpdateReminderSectionType
        get() = UpdateReminderSectionType.ATTACHED_MEDICATIONS
}
