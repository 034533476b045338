package org.kp.m.remindertotakeprovider.repository.local

import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder

/**
 * Room DAO of the reminders, one per rx number (table Reminders).
 */
interface ReminderDao {
    fun insertReminderList(reminders: List<Reminder>): Single<Any>

    fun deleteReminderList(): Completable

    /** Rx numbers of the active reminders whose start and end dates include the given day. */
    fun getRxNumbersForToday(date: String): Single<List<String>>

    fun getRxStatusForRx(rxNumber: String): Single<Boolean>

    fun getActiveRemindersForRxNumbers(rxNumbers: List<String>): Single<List<Reminder>>

    fun getRemindersForRxNumbers(rxNumbers: List<String>): Single<List<Reminder>>

    /** Rx numbers of active reminders that are no longer among the given (current) rx numbers. */
    fun getExpiredPrescriptions(rxNumbers: List<String>): Single<List<String>>

    fun updateRxActiveForRx(reminder: Reminder): Single<Any>

    fun updateRxActiveForExpiredPrescriptions(rxNumbers: List<String>): Single<Unit>
}
