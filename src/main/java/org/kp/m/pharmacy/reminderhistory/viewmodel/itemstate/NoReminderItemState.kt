/*
 * Models a NO_REMINDER row in the reminder history list, holding only the label text to show.
 * Every instance reports that same fixed view type.
 */
package org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.reminderhistory.view.RemindersToTakeHistorySectionType

data class NoReminderItemState(
    val label: String
) : ViewTypeItem {
    override val viewType: RemindersToTakeHistorySectionType = RemindersToTakeHistorySectionType.NO_REMINDER
}
