/*
 * Opens a prebuilt locations database file directly by path, outside the SQLiteOpenHelper
 * create-and-upgrade flow, and reads or writes its last-modified date through LastModifiedDateDao.
 * Each date method opens its own connection, hands it to a new DAO and closes it afterwards, so no
 * connection is kept between calls.
 */
package org.kp.m.commons.provider.locations;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.kp.mdk.log.KaiserDeviceLog;

public class LocationDatabaseHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "kp-locations-6.1.db";
    public final String DATABASE_PATH;
    public KaiserDeviceLog log;

    public LocationDatabaseHelper(Context context, KaiserDeviceLog log) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Built from the parent of the app's files directory plus a databases folder;
        // openDatabaseFile appends the file name.
        DATABASE_PATH = context.getFilesDir().getParentFile().getPath()
                + "/databases/";
        this.log = log;
    }

    public final SQLiteDatabase openDatabaseFile(int flag) {
        String mPath = DATABASE_PATH + DATABASE_NAME;
        // Neither caller passes CREATE_IF_NECESSARY, so the file must already exist or
        // SQLiteDatabase throws.
        return SQLiteDatabase.openDatabase(mPath, null, flag);
    }

    /**
     * Opening by path through openDatabaseFile never runs onCreate or onUpgrade; they would run
     * only through the helper's own getReadableDatabase or getWritableDatabase.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int firstVersionToUpdate,
                          int lastVersionToUpdate) {
    }

    public SQLiteDatabase openReadableDataBase() throws SQLException {
        return openDatabaseFile(SQLiteDatabase.OPEN_READONLY);
    }

    public SQLiteDatabase openWritableBase() throws SQLException {
        return openDatabaseFile(SQLiteDatabase.OPEN_READWRITE);
    }

    public String getLastUpdatedDateForLocationDatabase() throws SQLException {
        String date;
        SQLiteDatabase db = openReadableDataBase();
        LastModifiedDateDao modifiedDateDao = new LastModifiedDateDao(db, log);
        date = modifiedDateDao.getDate();
        db.close();
        return date;

    }

    public void updateLastModifiedDate(String date) throws SQLException {
        SQLiteDatabase db = openWritableBase();
        LastModifiedDateDao modifiedDateDao = new LastModifiedDateDao(db, log);
        modifiedDateDao.setDate(date);
        db.close();
    }

}
