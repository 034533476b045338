/*
 * Serves the "facility_details" table as a content provider, with a single URI (code 1 in the
 * static matcher). insert works as an upsert keyed on facility_id, and bulkInsert runs insert for
 * each row inside one transaction. query and update pass the caller's selection straight through,
 * while delete changes nothing.
 */
package org.kp.m.appts.data.provider.appointments;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import org.kp.m.commons.provider.BaseContentProvider;
import org.kp.mdk.log.KaiserLogComponentProvider;

public class NCalFacilityDetailsProvider extends BaseContentProvider
{
    /**
     * Filled by the static block; match returns -1 for any URI that was not registered.
     */
    public static UriMatcher uriMatcher;

    /**
     * Counts the rows for which insert returns non-null; if insert throws, for example on an
     * unknown URI, the finally block ends the transaction without marking it successful, so the
     * batch is rolled back.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] valuesArray)
    {
        SQLiteDatabase db = getDatabaseHelper(KaiserLogComponentProvider.getKaiserDeviceLog()).getWritableDatabase();
        db.beginTransaction();
        int i = 0;
        try
        {
            int j = valuesArray.length;
            for (int k = 0; k < j; k++)
                if (insert(uri, valuesArray[k]) != null)
                    i++;
            db.setTransactionSuccessful();
            return i;
        }
        finally
        {
            db.endTransaction();
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        // Deletion is not supported here: every call reports zero rows and leaves the table
        // unchanged.
        return 0;
    }

    @Override
    public String getType(Uri uri)
    {
        // Only code 1 ("facility_details") has a MIME type; every other URI, including unmatched
        // ones (-1), throws.
        switch (uriMatcher.match(uri))
        {
            default:
                throw new IllegalArgumentException("Unknown authorization type: " + uri);
            case 1:
                return "vnd.android.cursor.dir/vnd.kaiserpermanente.facility_details";
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        if (uriMatcher.match(uri) != 1)
            throw new IllegalArgumentException("Unknown URI " + uri);
        ContentValues contentValues;
        // Copying the values keeps the caller's object unchanged, and a null argument becomes an
        // empty set of values.
        if (values != null)
            contentValues = new ContentValues(values);
        else
            contentValues = new ContentValues();
        SQLiteDatabase db = getDatabaseHelper(KaiserLogComponentProvider.getKaiserDeviceLog()).getWritableDatabase();
        // The update is tried first so an existing facility_id is overwritten instead of
        // duplicated; it returns the number of rows changed.
        long rowCount = db.update("facility_details", contentValues, "facility_id=?", new String[] { contentValues.getAsString("facility_id") });
        // Only when no row matched is a new row inserted, and only this branch sends a change
        // notification; an update through insert notifies no observers.
        if (0L == rowCount)
        {
            rowCount = db.insert("facility_details", null, contentValues);
            getContext().getContentResolver().notifyChange(uri, null);
        }
        // After an update, rowCount is the number of rows changed; after an insert, it is the new
        // row id or -1 on failure. For example, row id 5 returns the URI, and -1 returns null.
        if (rowCount > 0L)
            return uri;
        return null;
    }

    @Override
    public boolean onCreate()
    {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        // The URI is not checked here, so any URI reads the facility_details table with the
        // caller's projection, selection and sort order.
        SQLiteDatabase db = getDatabaseHelper(KaiserLogComponentProvider.getKaiserDeviceLog()).getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("facility_details");
        Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Registering the URI lets observers of the cursor be told when insert or update calls
        // notifyChange on the same URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
        if (uriMatcher.match(uri) != 1)
            throw new IllegalArgumentException("Unknown URI " + uri);
        // The caller's selection decides which rows change; unlike insert, this path always
        // notifies observers, even when zero rows changed.
        int i = db.update("facility_details", values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return i;
    }

    static
    {
        uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI(FacilityDetailsContract.facilityDetailsAuthority, "facility_details", 1);
    }
}
