/*
 * Models a date row in the reminder history list, holding only the display date string. Its view
 * type is always DATE_TYPE.
 */
package org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.reminderhistory.view.RemindersToTakeHistorySectionType

data class DateViewItemState(
    val date: String
) : ViewTypeItem {
    override val viewType = RemindersToTakeHistorySectionType.DATE_TYPE
}
