package org.kp.m.pharmacy.medicationlist.usecase

import org.kp.m.remindertotakeprovider.repository.local.model.Reminder

/**
 * A prescription's first reminder with the ids of the schedules the prescription is enrolled in
 * (written from the medication list use case, which pairs them to set the reminders badge).
 */
data class ReminderScheduleMapping(
    val reminder: Reminder?,
    val scheduleIds: List<String>
)
