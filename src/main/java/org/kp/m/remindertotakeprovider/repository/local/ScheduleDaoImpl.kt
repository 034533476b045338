/*
 * Implements ScheduleDao with hand-written SQL over the Schedules table. Reads go through
 * schedules, which selects whole rows with a caller-supplied WHERE clause and maps each row to a
 * ScheduleLocal. Writes go through executeInTransaction, which runs the statement once per
 * argument row. Each method wraps its work in Completable.fromAction or Single.fromCallable, so
 * the query only runs when the result is subscribed.
 */
package org.kp.m.remindertotakeprovider.repository.local

import androidx.room.EmptyResultSetException
import androidx.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal

/**
 * ScheduleDao over the Schedules table of RemindersToTakeInfoDatabase. Work runs on the
 * subscribing thread.
 */
class ScheduleDaoImpl(private val db: RoomDatabase) : ScheduleDao {

    /**
     * Columns are read by name, so their order in the table doesn't matter. The six values are
     * passed to ScheduleLocal positionally, though, so they must follow its constructor order.
     */
    private fun schedules(where: String, args: List<Any?>): List<ScheduleLocal> =
        db.queryList("SELECT * FROM Schedules $where", args) {
            ScheduleLocal(
                it.string("schedule_id"),
                it.string("name"),
                it.string("time"),
                it.string("description"),
                it.string("member_id"),
                it.boolean("isScheduleActive")
            )
        }

    /**
     * INSERT OR REPLACE overwrites a row with the same schedule_id instead of failing. An empty
     * list runs no statement and still completes.
     */
    override fun insertScheduleList(schedules: List<ScheduleLocal>): Completable = Completable.fromAction {
        db.executeInTransaction(
            "INSERT OR REPLACE INTO Schedules (schedule_id, name, time, description, member_id, isScheduleActive) VALUES (?, ?, ?, ?, ?, ?)",
            schedules.map { listOf(it.schedule_id, it.name, it.time, it.description, it.member_id, if (it.isScheduleActive) 1 else 0) }
        )
    }

    override fun deleteScheduleList(): Completable = Completable.fromAction {
        // One empty argument row makes the DELETE run exactly once; passing emptyList() instead
        // would run it zero times and delete nothing.
        db.executeInTransaction("DELETE FROM Schedules", listOf(emptyList()))
    }

    /**
     * A null memberId binds NULL, and member_id = NULL is never true in SQL, so the result is an
     * empty list.
     */
    override fun getScheduleList(memberId: String?): Single<List<ScheduleLocal>> = Single.fromCallable {
        schedules("WHERE member_id = ?", listOf(memberId))
    }

    override fun getScheduleList(scheduleIds: List<String>): Single<List<ScheduleLocal>> = Single.fromCallable {
        // Three ids give "IN (?, ?, ?)". An empty list gives "IN ()", which SQLite accepts and
        // which matches no row.
        schedules("WHERE schedule_id IN (${placeholders(scheduleIds.size)})", scheduleIds)
    }

    override fun getSchedule(scheduleId: String): Single<ScheduleLocal> = Single.fromCallable {
        // schedule_id is the primary key, so there is at most one match; no match makes the Single
        // fail with EmptyResultSetException.
        schedules("WHERE schedule_id = ?", listOf(scheduleId)).firstOrNull()
            ?: throw EmptyResultSetException("No schedule $scheduleId")
    }

    override fun getScheduleWithSameTime(time: String, scheduleId: String): Single<List<ScheduleLocal>> =
        Single.fromCallable { schedules("WHERE time = ? AND schedule_id != ?", listOf(time, scheduleId)) }

    override fun getScheduleTimeForSingleRx(scheduleIds: List<String>): Single<List<String>> = Single.fromCallable {
        db.queryList(
            "SELECT time FROM Schedules WHERE schedule_id IN (${placeholders(scheduleIds.size)})",
            scheduleIds
        ) { it.string("time") }
    }

    /**
     * Zero rows updated is not an error: an unknown schedule_id still emits Unit.
     */
    override fun updateSchedule(schedule: ScheduleLocal): Single<Unit> = Single.fromCallable {
        db.executeInTransaction(
            "UPDATE Schedules SET name = ?, time = ?, description = ?, member_id = ?, isScheduleActive = ? WHERE schedule_id = ?",
            listOf(listOf(schedule.name, schedule.time, schedule.description, schedule.member_id, if (schedule.isScheduleActive) 1 else 0, schedule.schedule_id))
        )
    }
}
