package org.kp.m.commons.provider;

import android.database.sqlite.SQLiteDatabase;

/**
 * Implemented by KPDatabaseHelper, where close does nothing.
 */
public interface DatabaseAccess {
    SQLiteDatabase getWritableDatabase();

    SQLiteDatabase getReadableDatabase();

    void close();
}
