/*
 * Bundles an optional Reminder with a list of schedule ids.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.m.remindertotakeprovider.repository.local.model.Reminder

data class ReminderToTakeData(
    val reminderLocalModel: Reminder?,
    val scheduleIds: List<String>
)
