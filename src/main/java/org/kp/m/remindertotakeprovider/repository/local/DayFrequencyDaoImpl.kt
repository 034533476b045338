/*
 * Reads and writes the DayFrequency table through raw SQL on the given RoomDatabase, using the
 * queryList and executeInTransaction helpers. Each call is wrapped in a Completable or Single, so
 * the SQL runs only on subscription.
 */
package org.kp.m.remindertotakeprovider.repository.local

import androidx.room.RoomDatabase
import io.reactivex.Completable
import io.reactivex.Single
import org.kp.m.remindertotakeprovider.repository.local.model.DayFrequency

/**
 * DayFrequencyDao over the DayFrequency table of RemindersToTakeInfoDatabase. Work runs on the
 * subscribing thread.
 */
class DayFrequencyDaoImpl(private val db: RoomDatabase) : DayFrequencyDao {

    /**
     * The where text is pasted after "SELECT * FROM DayFrequency", and the args bind to its ?
     * marks in order. Each row becomes a DayFrequency from its id and day columns.
     */
    private fun days(where: String, args: List<Any?>): List<DayFrequency> =
        db.queryList("SELECT * FROM DayFrequency $where", args) {
            DayFrequency(it.getInt(it.getColumnIndexOrThrow("id")), it.string("day"))
        }

    /**
     * Each day yields one argument list of id then day. INSERT OR REPLACE lets a row whose id
     * already exists be overwritten rather than fail.
     */
    override fun insertDayFrequencyList(days: List<DayFrequency>): Completable = Completable.fromAction {
        db.executeInTransaction(
            "INSERT OR REPLACE INTO DayFrequency (id, day) VALUES (?, ?)",
            days.map { listOf(it.id, it.day) }
        )
    }

    /**
     * Builds one placeholder per id and binds the ids in list order, so three ids fill three ?
     * marks.
     */
    override fun getDayFrequencyLocalModelFromIDs(ids: List<String>): Single<List<DayFrequency>> = Single.fromCallable {
        days("WHERE id IN (${placeholders(ids.size)})", ids)
    }

    override fun getDayFrequencyLocalModeByName(name: String): Single<List<DayFrequency>> = Single.fromCallable {
        days("WHERE day = ?", listOf(name))
    }
}
