/*
 * Defines the one-shot navigation requests that the reminder-frequency view model emits. Each
 * request carries a ReminderFrequencyUserPreferences snapshot of the selections to hand to the
 * destination screen.
 */
package org.kp.m.pharmacy.reminderfrequency.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences

sealed class ReminderFrequencyAction : ViewModelMarker {

    /**
    Navigates to previous Screen
     **/
    data class NavigateToPreviousScreen(
            val reminderFrequencyUserPreferences: ReminderFrequencyUserPreferences
    ) : ReminderFrequencyAction()

    /**
     * Carries the current selections to the day-frequency screen, which is opened from
     * openDayFrequencyTypeScreen.
     */
    data class LaunchDayFrequencyActivity(val frequencyUserPreferences: ReminderFrequencyUserPreferences) : ReminderFrequencyAction()
}
