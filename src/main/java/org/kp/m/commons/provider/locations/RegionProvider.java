/*
 * Serves the region table of the locations database for reads and updates through the regionRow
 * path. Inserts and bulk inserts are logged and refused, and delete returns 0 without logging.
 * query hangs the request URI on the cursor as its notification URI, and update notifies that URI
 * after changing rows. Anyone observing region cursors on that URI is therefore told to reload.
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
 * Provider for region data.
 */
public class RegionProvider extends BaseContentProvider {
    /**
     * Matcher shared by all instances, built once in the static block.
     */
    public static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    // UriMatcher stuff
    private static final int BASE_ROOT = 1;

    static {
        // The one path this provider recognizes. Everything else maps to NO_MATCH.
        uriMatcher.addURI(RegionProviderContract.authority, "regionRow", BASE_ROOT);
    }

    /**
     * BulkInsert should not happen.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        getKaiserDeviceLog().w("RegionProvider", " bulk insert attempted.  Not allowed!");
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Anything other than regionRow throws IllegalArgumentException instead of returning null.
        switch (uriMatcher.match(uri)) {
            case BASE_ROOT:
                return "vnd.android.cursor.dir/vnd.kaiserpermanente.regionRow";
            default:
                throw new IllegalArgumentException("Unknown authorization type: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        getKaiserDeviceLog().w("RegionProvider", "tried to insert.  Not allowed!");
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
        // The matcher is not checked in query, so every URI sent here reads the region table.
        SQLiteDatabase regionDatabase = getLocationsDatabaseHelper().getReadableDatabase();
        SQLiteQueryBuilder regionQueryBuilder = new SQLiteQueryBuilder();

        regionQueryBuilder.setTables("region");
        getKaiserDeviceLog().v("RegionProvider", "No task to spool off, so just open cursor.");
        Cursor c =
                regionQueryBuilder.query(
                        regionDatabase, projection, selection, selectionArgs, null, null, sortOrder);

        // Makes the cursor observe the request URI, which update later notifies.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count;
        SQLiteDatabase regionDatabase = getLocationsDatabaseHelper().getWritableDatabase();

        // Unknown URIs throw before the database is written.
        switch (uriMatcher.match(uri)) {
            case BASE_ROOT:
                count =
                        regionDatabase.update("region", values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Sent after every successful update, even when no row matched.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
