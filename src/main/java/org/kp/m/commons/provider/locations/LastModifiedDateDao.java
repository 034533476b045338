/*
 * Keeps the location database's modification date in its lastModifiedDate table, on a database the
 * caller opens and closes. getDate reads the first row or falls back to an empty string, and
 * setDate updates existing rows or inserts the first one.
 */
package org.kp.m.commons.provider.locations;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.kp.mdk.log.KaiserDeviceLog;

public class LastModifiedDateDao {
    public final SQLiteDatabase database;
    public KaiserDeviceLog log;

    public LastModifiedDateDao(SQLiteDatabase database, KaiserDeviceLog log) {
        this.database = database;
        this.log = log;
    }

    /**
     * Runs a full select and counts its rows, closing the cursor before returning.
     */
    public final boolean hasRows() {
        String sql = "SELECT * FROM lastModifiedDate";
        Cursor cursor = database.rawQuery(sql, null);
        boolean result = cursor.getCount() > 0;
        cursor.close();
        return result;
    }

    public String getDate() {
        String sql = "SELECT date FROM lastModifiedDate";
        Cursor cursor = database.rawQuery(sql, null);
        String date = "";
        // On an empty table the empty string is both logged and returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            date = cursor.getString(0);
        }
        cursor.close();
        log.d("Commons:LastModifiedDateDao", "Location DB last modified on " + date);
        return date;
    }

    public void setDate(String date) {
        log.d("Commons:LastModifiedDateDao", "Updating location DB last modified time to " + date);
        ContentValues cv = new ContentValues();
        cv.put("date", date);

        // A null where clause sets every existing row to the same date; only an empty table gets a
        // new row.
        if (hasRows()) {
            database.update("lastModifiedDate", cv, null, null);
        } else {
            database.replace("lastModifiedDate", null, cv);
        }
    }
}
