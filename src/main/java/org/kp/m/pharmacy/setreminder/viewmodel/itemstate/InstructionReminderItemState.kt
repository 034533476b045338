/*
 * Carries a labelled block of instruction text, with every string paired with an Ada counterpart,
 * as one set-reminder list row.
 */
package org.kp.m.pharmacy.setreminder.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setreminder.view.SetReminderSectionType

data class InstructionReminderItemState(
    val informationLabel: String,
    val informationLabelAda: String,
    val information: String,
    val informationAda: String,
) : ViewTypeItem {
    override val viewType = SetReminderSectionType.INSTRUCTIONS
}
