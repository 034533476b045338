/*
 * Keeps reminders in the Reminders table, one row per rx number, using raw SQL through the
 * queryList and executeInTransaction helpers. Inserts and updates both go through upsert, and
 * every read goes through reminders with a where clause. getRxNumbersForToday does its date
 * filtering in Kotlin after an SQL fetch of the active rows, since dates are stored as text.
 */
package org.kp.m.remindertotakeprovider.repository.local

import androidx.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Single
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder

/**
 * ReminderDao over the Reminders table of RemindersToTakeInfoDatabase. Dates are kept as
 * "MM/dd/yy" text, the form the reminder screens store. Work runs on the subscribing thread.
 */
class ReminderDaoImpl(private val db: RoomDatabase) : ReminderDao {

    /**
     * Nullable columns (start date, end date, frequency type and frequency) are read with the
     * null-tolerant helpers. isRxActive is read back as a Boolean.
     */
    private fun reminders(where: String, args: List<Any?>): List<Reminder> =
        db.queryList("SELECT * FROM Reminders $where", args) {
            Reminder(
                it.string("rxNumber"),
                it.stringOrNull("startDate"),
                it.stringOrNull("endDate"),
                it.boolean("isRxActive"),
                it.intOrNull("frequencyType"),
                it.intOrNull("frequency"),
                it.string("frequencySelected")
            )
        }

    private fun upsert(reminders: List<Reminder>) {
        db.executeInTransaction(
            "INSERT OR REPLACE INTO Reminders (rxNumber, startDate, endDate, isRxActive, frequencyType, frequency, frequencySelected) VALUES (?, ?, ?, ?, ?, ?, ?)",
            reminders.map {
                // isRxActive is stored as 1 or 0, which is the value the "isRxActive = 1" filters
                // compare against.
                listOf(it.rxNumber, it.startDate, it.endDate, if (it.isRxActive) 1 else 0, it.frequencyType, it.frequency, it.frequencySelected)
            }
        )
    }

    override fun insertReminderList(reminders: List<Reminder>): Single<Any> = Single.fromCallable {
        upsert(reminders)
    }

    override fun deleteReminderList(): Completable = Completable.fromAction {
        // The delete has nothing to bind, so it passes a single empty argument list.
        db.executeInTransaction("DELETE FROM Reminders", listOf(emptyList()))
    }

    /**
     * All active rows are loaded, and each is kept if the given day falls within its start and end
     * dates, both ends inclusive.
     */
    override fun getRxNumbersForToday(date: String): Single<List<String>> = Single.fromCallable {
        val day = parseDay(date)
        reminders("WHERE isRxActive = 1", emptyList())
            .filter { reminder ->
                val start = reminder.startDate?.let { parseDay(it) }
                val end = reminder.endDate?.let { parseDay(it) }
                // A null start or end leaves that side open. An unparsable date parses to null and
                // so also leaves a side open. If the given date itself fails to parse, every
                // active reminder is returned. A reminder whose end date equals the day is kept,
                // because that day is not after the end.
                day == null || ((start == null || !day.before(start)) && (end == null || !day.after(end)))
            }
            .map { it.rxNumber }
    }

    /**
     * An rx number with no row reads as inactive (false).
     */
    override fun getRxStatusForRx(rxNumber: String): Single<Boolean> = Single.fromCallable {
        reminders("WHERE rxNumber = ?", listOf(rxNumber)).firstOrNull()?.isRxActive ?: false
    }

    override fun getActiveRemindersForRxNumbers(rxNumbers: List<String>): Single<List<Reminder>> = Single.fromCallable {
        reminders("WHERE isRxActive = 1 AND rxNumber IN (${placeholders(rxNumbers.size)})", rxNumbers)
    }

    override fun getRemindersForRxNumbers(rxNumbers: List<String>): Single<List<Reminder>> = Single.fromCallable {
        reminders("WHERE rxNumber IN (${placeholders(rxNumbers.size)})", rxNumbers)
    }

    /**
     * Returns the active rx numbers that are not in the given list, so the list passed in is the
     * set to keep.
     */
    override fun getExpiredPrescriptions(rxNumbers: List<String>): Single<List<String>> = Single.fromCallable {
        reminders("WHERE isRxActive = 1 AND rxNumber NOT IN (${placeholders(rxNumbers.size)})", rxNumbers)
            .map { it.rxNumber }
    }

    /**
     * This is a full upsert of every column of the reminder, not only the active flag, so the
     * caller must pass a complete Reminder.
     */
    override fun updateRxActiveForRx(reminder: Reminder): Single<Any> = Single.fromCallable {
        upsert(listOf(reminder))
    }

    /**
     * The rx numbers form a single argument list, so one UPDATE covers all of them. upsert, by
     * contrast, gives one list per row.
     */
    override fun updateRxActiveForExpiredPrescriptions(rxNumbers: List<String>): Single<Unit> = Single.fromCallable {
        db.executeInTransaction(
            "UPDATE Reminders SET isRxActive = 0 WHERE rxNumber IN (${placeholders(rxNumbers.size)})",
            listOf(rxNumbers)
        )
    }

    /**
     * The parse is strict: with leniency off, month 13 fails instead of rolling into the next
     * year. Each call builds its own SimpleDateFormat, so no formatter is shared between threads.
     * With "yy", a two-digit year is resolved relative to the current date, as SimpleDateFormat
     * does by default.
     */
    private fun parseDay(text: String): Date? =
        try {
            SimpleDateFormat(DAY_FORMAT, Locale.US).apply { isLenient = false }.parse(text)
        } catch (e: ParseException) {
            null
        }

    companion object {
        private const val DAY_FORMAT = "MM/dd/yy"
    }
}
