/*
 * Defines events the set-reminder view model sends its screen; being sealed, a `when` over them
 * can be exhaustive without an else branch.
 */
package org.kp.m.pharmacy.setreminder.viewmodel

import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.setreminder.viewmodel.model.ReminderFrequencyUserPreferences
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference

sealed class SetReminderAction {
    data class NavigateToEditFrequency(val frequencyUserPreferences: ReminderFrequencyUserPreferences): SetReminderAction()
    /**
     * Prescription details are nullable, so the handler must cope with having only a schedule id.
     */
    data class NavigateToUpdateReminderScreen(val scheduleId: String, val prescriptionDetails: PrescriptionDetails?): SetReminderAction()
    object NavigateBackAction : SetReminderAction()
    object CancelAction : SetReminderAction()
    data class ScheduleRemindersToTakeNotification(val schedules: List<RttScheduleUserPreference>) : SetReminderAction()
}
