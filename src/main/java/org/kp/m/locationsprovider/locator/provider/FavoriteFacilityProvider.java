/*
 * Exposes the favoriteFacilities table through one content URI path, favoriteFacility. Every
 * database access runs inside a synchronized block on KPDatabaseHelper.lock, which serializes it
 * with other code holding the same lock. Insert acts as an upsert keyed on the pair facilityId and
 * departmentId. Change notifications tell observers of the URI to reload; query registers its
 * cursor for that URI, so those notifications reach open cursors. Bulk insert is not supported.
 */
package org.kp.m.locationsprovider.locator.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import org.kp.m.commons.provider.BaseContentProvider;
import org.kp.m.commons.provider.KPDatabaseHelper;
import org.kp.m.locationsprovider.locator.business.FavoriteFacilityContract;

public class FavoriteFacilityProvider extends BaseContentProvider {
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(FavoriteFacilityContract.PROVIDER_AUTHORITY, "favoriteFacility", 1);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] contentValues) {
        // Logs a warning and reports zero rows, so callers that batch favorites must insert them
        // one at a time instead.
        getKaiserDeviceLog().w("LocationProvider:FavoriteFacilityProvider", "Bulk insert not implemented for this FavoriteFacilityProvider.");
        return 0;
    }

    @Override
    public int delete(Uri uri, String whereClause, String[] whereArgs) {
        if (uriMatcher.match(uri) != 1) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        int count;
        synchronized (KPDatabaseHelper.lock) {
            SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
            count = db.delete("favoriteFacilities", whereClause, whereArgs);

            // Observers hear about a delete only when at least one row was actually removed.
            if (count > 0) {
                // Notify observers of this uri
                Context ctx = getContext();
                ContentResolver resolver = ctx.getContentResolver();
                resolver.notifyChange(uri, null);
            }
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Only match code 1 gets a MIME type, a directory type meaning a cursor of many rows; any
        // other URI throws rather than returning null.
        switch (uriMatcher.match(uri)) {
            case 1:
                return "vnd.android.cursor.dir/vnd.kaiserpermanente.favoriteFacility";
            default:
                throw new IllegalArgumentException("Unknown authorization type: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {

        if (uriMatcher.match(uri) != 1 ||
                contentValues == null) {
            throw new IllegalArgumentException("Invalid parameter. URI:" + uri + ", ContentValues:" + contentValues);
        }
        // getAsInteger gives null for a missing or non-numeric key, and String.valueOf then yields
        // the text "null" as the argument.
        Integer facilityID = contentValues.getAsInteger("facilityId");
        Integer departmentID = contentValues.getAsInteger("departmentId");
        String whereCluase = "facilityId=? AND departmentId=?";
        String whereCluaseArguments[] = new String[2];
        whereCluaseArguments[0] = String.valueOf(facilityID);
        whereCluaseArguments[1] = String.valueOf(departmentID);
        synchronized (KPDatabaseHelper.lock) {
            SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
            // Returns the number of rows changed; an existing favorite with the same facility and
            // department ids is overwritten in place.
            long rowId = db.update("favoriteFacilities", contentValues, whereCluase, whereCluaseArguments);
            if (0 == rowId) {
                // Runs only when no existing row matched, and notification follows only this
                // branch.
                db.insert("favoriteFacilities", null, contentValues);

                // Notify observers of this uri
                Context ctx = getContext();
                ContentResolver resolver = ctx.getContentResolver();
                resolver.notifyChange(uri, null);
            }
            // The URI is returned only after an existing row was updated; a fresh insert falls
            // through to null. For example, re-saving facility 5, department 0 updates one row and
            // returns the URI, while saving it the first time inserts, notifies and returns null.
            if (rowId > 0) {
                return uri;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Unlike the other methods, the URI is not matched here, so the table is queried for
        // whatever URI is passed.
        synchronized (KPDatabaseHelper.lock) {
            SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getReadableDatabase();
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables("favoriteFacilities");

            Cursor c = queryBuilder.query(db, projection, selection, selectionArgs, null,
                    null, sortOrder);

            // Ties the cursor to the request URI so notifyChange calls from delete, insert and
            // update make it report a change to its observers.
            c.setNotificationUri(getContext().getContentResolver(), uri);
            return c;
        }
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String whereClause, String[] whereArgs) {
        if (uriMatcher.match(uri) != 1) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        synchronized (KPDatabaseHelper.lock) {
            SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
            int count = db.update("favoriteFacilities", contentValues, whereClause, whereArgs);

            // Notify observers of this uri
            Context ctx = getContext();
            ContentResolver resolver = ctx.getContentResolver();
            // Notifies even when the update matched no rows.
            resolver.notifyChange(uri, null);
            return count;
        }
    }
}
