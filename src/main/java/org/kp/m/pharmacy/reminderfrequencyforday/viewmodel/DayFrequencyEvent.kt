/*
 * Defines this screen's only event: going back, carrying the updated frequency preferences, which
 * may be null.
 */
package org.kp.m.pharmacy.reminderfrequencyforday.viewmodel

import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences
import org.kp.m.core.viewmodel.ViewModelMarker

sealed class DayFrequencyEvent : ViewModelMarker {

    data class NavigateToPreviousScreen(val reminderFrequencyUserPreferences: ReminderFrequencyUserPreferences?) : DayFrequencyEvent()
}
