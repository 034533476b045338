/*
 * Reads and writes the RxDetailMapping table of rx number and schedule id pairs through raw SQL on
 * the given RoomDatabase. Single-column reads go through column, which pulls one named column from
 * each row. getReminderMappingList and getRxNumbersForScheduleId return the same query.
 */
package org.kp.m.remindertotakeprovider.repository.local

import androidx.room.RoomDatabase
import io.reactivex.Single
import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink

/**
 * ReminderMappingDao over the RxDetailMapping table of RemindersToTakeInfoDatabase. Work runs on
 * the subscribing thread.
 */
class ReminderMappingDaoImpl(private val db: RoomDatabase) : ReminderMappingDao {

    /**
     * The column name must match a column the SQL selects, or the string helper cannot read it.
     */
    private fun column(sql: String, args: List<Any?>, column: String): List<String> =
        db.queryList(sql, args) { it.string(column) }

    /**
     * Each mapping gives one argument list of rxNumber then scheduleId, matching the column order
     * in the statement.
     */
    override fun insertRxDetailList(mappings: List<RxScheduleLink>): Single<Any> = Single.fromCallable {
        db.executeInTransaction(
            "INSERT OR REPLACE INTO RxDetailMapping (rxNumber, scheduleId) VALUES (?, ?)",
            mappings.map { listOf(it.rxNumber, it.scheduleId) }
        )
    }

    override fun deleteRxDetailMappingList(): Single<Unit> = Single.fromCallable {
        db.executeInTransaction("DELETE FROM RxDetailMapping", listOf(emptyList()))
    }

    /**
     * The arguments are a single list with rxNumber first, matching the first ? mark, followed by
     * the schedule ids. For rx "A" and ids s1 and s2, that is A, s1, s2.
     */
    override fun deleteARecord(rxNumber: String, scheduleIds: List<String>): Single<Unit> = Single.fromCallable {
        db.executeInTransaction(
            "DELETE FROM RxDetailMapping WHERE rxNumber = ? AND scheduleId IN (${placeholders(scheduleIds.size)})",
            listOf(listOf(rxNumber) + scheduleIds)
        )
    }

    override fun getScheduleIds(rxNumber: String): Single<List<String>> = Single.fromCallable {
        column("SELECT scheduleId FROM RxDetailMapping WHERE rxNumber = ?", listOf(rxNumber), "scheduleId")
    }

    /**
     * DISTINCT makes a schedule linked to two of the given rx numbers come back once.
     */
    override fun getScheduleMappingList(rxNumbers: List<String>): Single<List<String>> = Single.fromCallable {
        column(
            "SELECT DISTINCT scheduleId FROM RxDetailMapping WHERE rxNumber IN (${placeholders(rxNumbers.size)})",
            rxNumbers,
            "scheduleId"
        )
    }

    /**
     * This delegates to getRxNumbersForScheduleId, so the two methods stay identical.
     */
    override fun getReminderMappingList(scheduleId: String): Single<List<String>> = getRxNumbersForScheduleId(scheduleId)

    /**
     * Returns whole links rather than a count, so the caller does the counting per schedule.
     */
    override fun getRxCountForSchedule(scheduleIds: List<String>): Single<List<RxScheduleLink>> = Single.fromCallable {
        db.queryList(
            "SELECT * FROM RxDetailMapping WHERE scheduleId IN (${placeholders(scheduleIds.size)})",
            scheduleIds
        ) { RxScheduleLink(it.string("rxNumber"), it.string("scheduleId")) }
    }

    override fun getRxNumbersForScheduleId(scheduleId: String): Single<List<String>> = Single.fromCallable {
        column("SELECT rxNumber FROM RxDetailMapping WHERE scheduleId = ?", listOf(scheduleId), "rxNumber")
    }
}
