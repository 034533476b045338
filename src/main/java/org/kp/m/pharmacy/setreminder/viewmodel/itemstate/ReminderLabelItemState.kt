/*
 * Describes a text-only heading row in the reminder list, holding its label and Ada label.
 */
package org.kp.m.pharmacy.setreminder.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.setreminder.view.SetReminderSectionType

data class ReminderLabelItemState(
    val label: String,
    val labelAda: String,
) : ViewTypeItem {
    override val viewType = SetReminderSectionType.REMINDERS_LABEL
}
