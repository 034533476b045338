/*
 * Keeps facility-by-region rows in the facility_by_region table behind one URI with code 1, stored
 * and read as plain values with no encryption or lock. insert upserts by facility_id and
 * bulkInsert runs it per row in one transaction. update and query apply the caller's selection as
 * given, and delete does nothing and returns 0.
 */
package org.kp.m.appts.data.provider.appointments;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import org.kp.m.commons.provider.BaseContentProvider;

public class NCalFacilityByRegionProvider extends BaseContentProvider {

    public static UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(FacilityByRegionContract.facilityByRegionAuthority,
                "facility_by_region", 1);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] valuesArray) {
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();

        db.beginTransaction();
        int count = 0;
        try {
            for (ContentValues values : valuesArray) {
                // Rows for which insert returns null, meaning neither the update nor the insert
                // wrote a row, are left out of the count.
                Uri row = insert(uri, values);
                if (row != null) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {

            case 1:
                return "vnd.android.cursor.dir/vnd.kaiserpermanente.facility_by_region";

            default:
                throw new IllegalArgumentException("Unknown authorization type: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri rowUri;

        switch (uriMatcher.match(uri)) {
            case 1: {
                // The copy leaves the caller's ContentValues untouched; a null values becomes an
                // empty set.
                ContentValues copyValues;
                if (values != null)
                    copyValues = new ContentValues(values);
                else
                    copyValues = new ContentValues();
                SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();

                String selection = "facility_id=?";
                String[] selectionArgs = new String[]{copyValues.getAsString("facility_id")};

                // For facility_id "F1" already present, update changes that row and count is 1;
                // otherwise count is 0 and the row is inserted below.
                long count = db.update("facility_by_region", copyValues, selection, selectionArgs);

                if (0 == count) {
                    // count becomes the new row id, or -1 on failure, so the test below yields the
                    // URI or null.
                    count = db.insert("facility_by_region", null, copyValues);

                    // Only the insert path notifies here; an update made through insert stays
                    // silent, while the update method always notifies.
                    getContext().getContentResolver().notifyChange(uri, null);

                }
                rowUri = count > 0 ? uri : null;
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        return rowUri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("facility_by_region");

        // The URI is not checked, and rows are returned without decryption, matching the plain
        // values insert writes.
        Cursor cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
        int count;

        switch (uriMatcher.match(uri)) {
            case 1: {
                count = db.update("facility_by_region", values, selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        return count;
    }
}
