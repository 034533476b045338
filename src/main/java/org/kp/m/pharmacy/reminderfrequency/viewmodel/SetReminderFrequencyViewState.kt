/*
 * Holds the immutable state of the reminder frequency screen: loading flag, chosen dates,
 * frequency choice, selected days and the section list to render, so any change needs a new copy.
 */
package org.kp.m.pharmacy.reminderfrequency.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.data.model.aem.EditReminderFrequencyScreen
import org.kp.m.pharmacy.reminderfrequency.viewmodel.model.FrequencyDays

/**
 * Content has no default, so every construction must pass it, even as null; both dates default to
 * 0 rather than null.
 */
data class SetReminderFrequencyViewState(
        val isLoading: Boolean = false,
        val selectedStartDate: Long? = 0,
        val selectedEndDate: Long? = 0,
        val content: EditReminderFrequencyScreen?,
        val selectedFrequencyType: Int = 0,
        val selectedFrequency: Int = 0,
        val selectedDays: List<FrequencyDays> = emptyList(),
        val currentFrequencyDay: FrequencyDays? = null,
        val setReminderFrequencySectionList: List<ViewTypeItem> = emptyList(),
)
