/*
 * Describes the end date row of the reminder frequency list, with its labels, accessibility
 * variants and the chosen start and end dates, and always reports the END_DATE view type.
 */
package org.kp.m.pharmacy.reminderfrequency.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.reminderfrequency.view.SetReminderFrequencySectionType

data class EndDateItemState(
    val endDateLabel: String,
    val endDateLabelAda: String,
    val selectedStartDate: Long?,
    val selectedEndDate: Long?,
    val endsOnLabel: String,
    val endsOnLabelAda: String
) : ViewTypeItem {

    override val viewType: SetReminderFrequencySectionType
        get() = SetReminderFrequencySectionType.END_DATE

}
