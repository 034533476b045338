/*
 * Pairs the held reminder with each incoming list of schedule ids in a ReminderToTakeData, emitted
 * as a Single.
 */
package org.kp.m.pharmacy.medicationlist.usecase

import io.reactivex.Single
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder

class ScheduleIdsWithReminder(
    private val reminder: Reminder
) : (List<String>) -> Single<ReminderToTakeData> {
    override fun invoke(scheduleIds: List<String>) = Single.just(ReminderToTakeData(reminder, scheduleIds))
}
