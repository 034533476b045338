/*
 * Read-only content provider over three phone-number tables in the locations database, with one
 * URI path for each table. query picks the table from the matched path, and it is the only method
 * here that uses the matcher to choose behavior. Insert, bulk insert, delete and update each log a
 * refusal and return 0 or null without writing. Because this provider never calls notifyChange,
 * the notification URI set on its cursors fires only if another component notifies that URI.
 */
package org.kp.m.commons.provider.locations;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import org.kp.m.commons.provider.BaseContentProvider;

/**
 * Provider for telephone data.
 */
public class TelephoneNumberProvider extends BaseContentProvider {
    /**
     * Static matcher shared by all instances, holding the three registered paths.
     */
    public static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    // UriMatcher stuff
    private static final int BASE_ROOT = 1;
    /**
     * Each code maps to one path below and to the table of the same name in query.
     */
    private static final int TO_FACILITY = 2;
    private static final int TO_DEPARTMENT = 3;

    static {
        // Paths must match exactly: phoneNumber, phoneNumberToFacility and
        // phoneNumberToDepartment. Any other path yields NO_MATCH.
        uriMatcher.addURI(PhoneNumberProviderContract.authority, "phoneNumber", BASE_ROOT);
        uriMatcher.addURI(PhoneNumberProviderContract.authority, "phoneNumberToFacility", TO_FACILITY);
        uriMatcher.addURI(
                PhoneNumberProviderContract.authority, "phoneNumberToDepartment", TO_DEPARTMENT);
    }

    /**
     * BulkInsert should not happen.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        getKaiserDeviceLog()
                .w("TelephoneNumberProvider", "TelephoneNumberProvider: bulk insert attempted.  Not allowed!");
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        getKaiserDeviceLog()
                .w("TelephoneNumberProvider", "TelephoneNumberProvider: delete attempted.  Not allowed!");
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Three paths give three distinct MIME types. Any other URI throws.
        switch (uriMatcher.match(uri)) {
            case BASE_ROOT:
                return "vnd.android.cursor.dir/vnd.kaiserpermanente.phoneNumber";
            case TO_FACILITY:
                return "vnd.android.cursor.dir/vnd.kaiserpermanente.phoneNumberToFacility";
            case TO_DEPARTMENT:
                return "vnd.android.cursor.dir/vnd.kaiserpermanente.phoneNumberToDepartment";
            default:
                throw new IllegalArgumentException("Unknown authorization type: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        getKaiserDeviceLog()
                .w("TelephoneNumberProvider", "TelephoneNumberProvider: insert attempted.  Not allowed!");
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(
            Uri uri,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder) {
        SQLiteDatabase db = getLocationsDatabaseHelper().getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        // The path chooses the table. For example, a URI ending in phoneNumberToDepartment reads
        // the phoneNumberToDepartment table.
        switch (uriMatcher.match(uri)) {
            case BASE_ROOT:
                qb.setTables("phoneNumber");
                break;
            case TO_FACILITY:
                qb.setTables("phoneNumberToFacility");
                break;
            case TO_DEPARTMENT:
                qb.setTables("phoneNumberToDepartment");
                break;
            default:
                // An unmatched URI returns null here instead of throwing as getType does, so
                // callers must handle a null cursor.
                return null;
        }
        getKaiserDeviceLog().v("TelephoneNumberProvider", "No task to spool off, so just open cursor.");
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);

        // Registers the request URI for change notifications. Nothing in this provider ever sends
        // one.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Refuses every update without touching the database and always reports 0 rows changed.
        getKaiserDeviceLog()
                .w(
                        "TelephoneNumberProvider", "TelephoneNumberProvider: update attempted.  Not allowed!");
        return 0;
    }
}
