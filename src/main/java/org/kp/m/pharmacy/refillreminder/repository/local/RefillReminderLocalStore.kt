/*
 * Reads and writes per-relId rows of the rxRefillReminder table through the shared
 * KPDatabaseHelper instance. Both retrieve methods query the rows for a relId and read one boolean
 * column from the first row. They return false when there is no cursor or no row. The auto-refill
 * read also returns false if reading the column fails. upsertData queries first, then updates the
 * existing rows or inserts a new one. SQLite errors during writes are swallowed and reported as 0.
 */
package org.kp.m.pharmacy.refillreminder.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.util.SqlUtils
import org.kp.m.core.extensions.getBoolean

/**
 * Local repository which retrieves from and saves to SQLite DB
 */
class RefillReminderLocalStore(context: Context) : RefillReminderLocalDataSource {

    private val database: KPDatabaseHelper = KPDatabaseHelper.getInstance(context)

    override fun retrieveAutoRefillResponseStatus(relId: String): Boolean {
        val cursor = queryRefillReminder(relId)

        // use closes the cursor once the status is read; a null cursor falls through to false.
        cursor?.use {
            return readAutoRefillStatus(cursor)
        }
        return false
    }

    override fun retrieveRxRefillReminderResponseStatus(relId: String): Boolean {
        val cursor = queryRefillReminder(relId)

        cursor?.use {
            return readRxRefillStatus(cursor)
        }
        return false
    }

    override fun upsertData(values: ContentValues): Int {
        // The values must carry relId; it selects the row to update and is also stored on insert.
        val relId = values.getAsString("relId")

        val cursor = queryRefillReminder(relId)

        // use closes the cursor after counting. Any matching row leads to an update, and no rows
        // leads to an insert.
        if (cursor != null && cursor.use { it.count > 0 }) {
            return updateRefillReminder(values, relId)
        } else {
            return insertRefillReminder(values)
        }
    }

    private fun updateRefillReminder(contentValues: ContentValues, relId: String): Int {
        var record = 0
        try {
            // Returns the number of rows changed, which covers every row whose relId matches.
            record = database.writableDatabase.update("rxRefillReminder", contentValues, "relId=?",
                    arrayOf(relId))
        } catch (e: SQLiteException) {
            // Ignored; 0 updated rows are reported
        }
        return record

    }

    private fun queryRefillReminder(relId: String): Cursor? {
        // All columns are selected, and SqlUtils.keyColumn is passed in the groupBy position of
        // SQLiteDatabase.query.
        return database.readableDatabase.query("rxRefillReminder", null, "relId=?",
                arrayOf(relId), SqlUtils.keyColumn, null, null)

    }

    private fun insertRefillReminder(contentValues: ContentValues): Int {
        var record = 0
        try {
            // This mutates the caller's ContentValues, so the default is visible to the caller
            // afterwards.
            if (contentValues.containsKey("autoRefillResponseStatus").not()) {
                // Always set default value as false when there is no mapping for autoRefillResponseStatus
                contentValues.put("autoRefillResponseStatus", false)
            }
            // insert returns the new row ID, or -1 when it fails without throwing; toInt narrows
            // that Long.
            record = database.writableDatabase.insert("rxRefillReminder", null, contentValues).toInt()
        } catch (e: SQLiteException) {
            // Ignored; 0 is reported
        }
        return record
    }

    private fun isCursorUsable(cursor: Cursor?): Boolean {
        return cursor != null && !cursor.isClosed
    }

    private fun readAutoRefillStatus(cursor: Cursor?): Boolean {
        cursor?.let {
            // A fresh cursor sits before the first row, so moveToNext reads only the first
            // matching row.
            return if (isCursorUsable(cursor) && cursor.moveToNext()) {
                try {
                    // Any exception here, such as a missing column, yields false instead of
                    // propagating.
                    cursor.getBoolean("autoRefillResponseStatus")
                } catch (e: Exception) {
                    false
                }
            } else {
                false

            }
        } ?: kotlin.run {
            return false
        }
    }

    private fun readRxRefillStatus(cursor: Cursor?): Boolean {
        cursor?.let {
            return if (isCursorUsable(cursor) && cursor.moveToNext()) {
                // Unlike the auto-refill read, failures from getBoolean here reach the caller.
                cursor.getBoolean("rxRefillReminderResponseStatus")
            } else {
                false

            }
        } ?: kotlin.run {
            return false
        }
    }
}
