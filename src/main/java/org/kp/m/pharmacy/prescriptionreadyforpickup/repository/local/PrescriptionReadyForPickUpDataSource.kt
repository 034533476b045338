/*
 * Stores and reads pick-up codes for prescriptions in the prescriptionReadyForPickUp table, with
 * each row tied to a user by relId. A write turns each code into one row holding relId and
 * pickUpCode and inserts the rows one at a time through the shared KPDatabaseHelper. A read builds
 * a relId selection, runs the query and copies the pickUpCode column of every row into a list.
 * Insert and cursor-reading errors are caught and become counts or partial lists, while errors
 * from the query and delete calls themselves propagate.
 */
package org.kp.m.pharmacy.prescriptionreadyforpickup.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException

import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.util.SqlUtils
import org.kp.m.pharmacy.QueryParameters

class PrescriptionReadyForPickUpDataSource(context: Context) : PrescriptionReadyForPickupLocalDataSource {

    private val databaseHelper: KPDatabaseHelper = KPDatabaseHelper.getInstance(context)

    private val tableName = "prescriptionReadyForPickUp"

    // Returns the number of inserted rows; an SQLite error yields 0
    fun insertData(values: Array<ContentValues>): Int {
        // Counts only inserts that did not return -1, SQLiteDatabase's failure value; an
        // IllegalArgumentException stops the loop and returns the rows counted so far.
        var insertCount = 0
        try {
            for (value in values) {
                if (databaseHelper.writableDatabase.insert(tableName, null, value) != -1L) {
                    insertCount++
                }
            }
        } catch (ex: IllegalArgumentException) {
            return insertCount
        } catch (e: SQLiteException) {
            return 0
        }

        return insertCount
    }

    override fun insertData(prescriptionReadyForPickUp: List<String>, relId: String): Int {
        return insertData(buildContentValues(prescriptionReadyForPickUp, relId))
    }

    private fun buildContentValues(prescriptionReadyForPickUp: List<String>, relId: String): Array<ContentValues> {

        val contentValuesList = ArrayList<ContentValues>(prescriptionReadyForPickUp.size)

        // Each code becomes one row, and all rows share the same relId; codes ["A1","B2"] with
        // relId "r" give two rows, so insertData returns 2 when both inserts succeed.
        for (prescriptionCode in prescriptionReadyForPickUp) {
            val contentValues = ContentValues()
            contentValues.put("relId", relId)
            contentValues.put("pickUpCode", prescriptionCode)
            contentValuesList.add(contentValues)
        }

        return contentValuesList.toTypedArray()
    }

    private fun readPickUpCodes(cursor: Cursor, prescriptionsList: ArrayList<String>): List<String> {
        try {
            val open = isCursorOpen(cursor)
            if (open) {
                // Walks exactly cursor.count rows from the first, and finds pickUpCode by column
                // name so the projection order does not matter.
                cursor.moveToFirst()
                val count = cursor.count
                for (i in 0 until count) {
                    val prescriptionCode = cursor.getString(cursor.getColumnIndex("pickUpCode"))
                    prescriptionsList.add(prescriptionCode)
                    cursor.moveToNext()
                }
            }
        } catch (e: IllegalArgumentException) {
            return prescriptionsList
        } catch (e: SQLiteException) {
            return prescriptionsList
        } finally {
            // The cursor is closed in finally on every path, including the caught errors, so
            // callers never close it themselves.
            cursor.close()
        }
        return prescriptionsList
    }

    private fun isCursorOpen(cursor: Cursor?): Boolean {
        return (cursor != null && !cursor.isClosed)
    }

    override fun deleteDataForSelectedUser(relId: String): Int {
        // Returns the number of rows removed, which is zero when the user has none.
        return databaseHelper.writableDatabase.delete(tableName, "relId=?", arrayOf(relId))
    }

    override fun retrievePrescriptionReadyForPickUpCodeForSelectedUser(relId: String): List<String> {
        val params = QueryParameters()
        params.projection = null
        params.order = SqlUtils.keyColumn
        params.selection = "relId=?"
        params.selectionArgs = arrayOf(relId)

        return retrievePrescriptionReadyForPickUpCode(params)
    }

    fun retrievePrescriptionReadyForPickUpCode(request: QueryParameters): List<String> {
        val prescriptionList = ArrayList<String>()
        // SqlUtils.keyColumn fills the groupBy argument of query, and no having or orderBy is
        // given.
        val cursor = databaseHelper.readableDatabase.query(tableName, request.projection,
                request.selection, request.selectionArgs,
                SqlUtils.keyColumn, null, null)

        if (cursor != null) {
            readPickUpCodes(cursor, prescriptionList)
        }

        return prescriptionList
    }


}
