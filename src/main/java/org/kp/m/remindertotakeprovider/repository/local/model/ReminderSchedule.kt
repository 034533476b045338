/*
 * Groups a schedule's id, name, prescription names and reminders with an action string. Every
 * field defaults to null or empty, so ReminderSchedule() is valid.
 */
package org.kp.m.remindertotakeprovider.repository.local.model

data class ReminderSchedule(
    val scheduleID: String? = null,
    val scheduleName: String? = null,
    val prescriptionNames: List<String> = emptyList(),
    val reminders: List<Reminder> = emptyList(),
    val action: String? = null
) {
    override fun toString(): String {
        return "CurrentDateHistory(scheduleID=$scheduleID, scheduleName=$scheduleName, prescriptionNames=$prescriptionNames, reminders=$reminders, action=$action)"
    }
}
