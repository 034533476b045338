/*
 * Groups a prescription's details with its reminder schedule and notification texts, and is what
 * PrescriptionDetailsViewState carries as prescriptionRefillReminderData.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel

import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.reminderfrequency.viewmodel.model.FrequencyDays
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder

/**
 * Only prescriptionDetails is required; texts default to empty strings, lists to empty, and the
 * reminder to null. isGetScheduleSuccess starts false while rxRefillReminderResponseStatus starts
 * true, and each text has an Ada counterpart.
 */
data class PrescriptionRefillReminderData(
    val prescriptionDetails: PrescriptionDetails,
    val notificationUpdatesText: String = "",
    val notificationUpdatesTextAda: String = "",
    val reminderNotificationUpdatesText: String = "",
    val reminderNotificationUpdatesTextAda: String = "",
    val isGetScheduleSuccess: Boolean = false,
    val scheduleTimeList: List<String> = listOf(),
    val remindersLocalModel: Reminder? = null,
    val selectedDays: List<FrequencyDays> = listOf(),
    val rxRefillReminderResponseStatus: Boolean = true,
    val autoRefillNotificationUpdatesText: String = "",
    val autoRefillNotificationUpdatesTextAda: String = ""
)
