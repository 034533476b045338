package org.kp.m.remindertotakeprovider.repository.local

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * Helpers of the reminder DAOs: run a query and map its rows, or run one write statement in a
 * transaction. Values are always bound as parameters.
 */
internal fun <T> RoomDatabase.queryList(sql: String, args: List<Any?>, row: (Cursor) -> T): List<T> {
    query(SimpleSQLiteQuery(sql, args.toTypedArray()), null).use { cursor ->
        val result = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) {
            result.add(row(cursor))
        }
        return result
    }
}

internal fun RoomDatabase.executeInTransaction(sql: String, rows: List<List<Any?>>) {
    runInTransaction {
        compileStatement(sql).use { statement ->
            rows.forEach { args ->
                statement.clearBindings()
                SimpleSQLiteQuery.bind(statement, args.toTypedArray())
                statement.executeUpdateDelete()
            }
        }
    }
}

/** "?, ?, ?" for a list of n values, for an IN (...) clause. */
internal fun placeholders(count: Int): String = List(count) { "?" }.joinToString(", ")

internal fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column))

internal fun Cursor.stringOrNull(column: String): String? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

internal fun Cursor.intOrNull(column: String): Int? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

internal fun Cursor.boolean(column: String): Boolean = getInt(getColumnIndexOrThrow(column)) != 0
