package org.kp.m.pharmacy.reminderhistory.viewmodel.model

import org.kp.m.remindertotakeprovider.repository.local.model.ReminderSchedule

/**
 *  This class is the model for each date and it's [ReminderSchedule]
 */
data class DateHistory(
    val currentDateHistoryList: List<ReminderSchedule>,
    val date: String
)
