/*
 * Holds one snapshot of the screen: the content text, every toggled day including unchecked ones,
 * the preferences to return and the rows to display.
 */
package org.kp.m.pharmacy.reminderfrequencyforday.viewmodel

import org.kp.m.pharmacy.data.model.aem.DayFrequencyReminderScreen
import org.kp.m.pharmacy.reminderfrequency.viewmodel.model.FrequencyDays
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences
import org.kp.m.core.view.itemstate.ViewTypeItem

data class DayFrequencyViewState(
    val isLoading: Boolean = false,
    val content: DayFrequencyReminderScreen? = null,
    val daysSelectedList: List<FrequencyDays> = emptyList(),
    val reminderFrequencyUserPreferences: ReminderFrequencyUserPreferences? = null,
    val dayFrequencySectionList: List<ViewTypeItem> = emptyList()
)
