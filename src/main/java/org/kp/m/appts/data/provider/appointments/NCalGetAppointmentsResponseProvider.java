/*
 * Serves the "appointments" table as a content provider whose stored values and where-arguments
 * pass through the base class's encrypt and decrypt helpers. bulkInsert first removes the
 * non-surgery rows for the batch's entitlement_rel_id, then upserts each row through insert on a
 * composite key. The static whereInclusionArgs flags are shared across calls: set them with
 * setWhereInclusionArgs before a query or delete, and query clears them after use. Every data
 * method returns early, without touching the database, when encryptWhereArgs yields an empty
 * array.
 */
package org.kp.m.appts.data.provider.appointments;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import org.kp.m.commons.provider.BaseContentProvider;

public class NCalGetAppointmentsResponseProvider extends BaseContentProvider
{
    public static UriMatcher uriMatcher;
    // Used for the next query or delete; a query resets it
    public static boolean[] whereInclusionArgs = null;

    /**
     * Stores the array itself as static state, so it affects every later query or delete on this
     * class until a query clears it.
     */
    public static void setWhereInclusionArgs(boolean[] inclusionArgs)
    {
        whereInclusionArgs = inclusionArgs;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] valuesArray)
    {
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
        db.beginTransaction();
        try
        {
            // Only the first row's entitlement_rel_id is used, so the batch is treated as
            // belonging to one entitlement; an empty batch, or a first row without that key, skips
            // the delete.
            if ((valuesArray.length > 0) && (valuesArray[0].getAsString("entitlement_rel_id") != null))
            {
                String[] arrayOfString = { valuesArray[0].getAsString("entitlement_rel_id"), "0" };
                // A non-null empty result from encryptWhereArgs stops the whole batch: the method
                // returns 0 before any delete or insert, and the transaction ends without being
                // marked successful.
                if ((encryptWhereArgs(arrayOfString) != null) && (encryptWhereArgs(arrayOfString).length == 0))
                    return 0;
                // The flag array pairs one-to-one with the two arguments, {true, false} for the
                // entitlement id and the is_surgery value "0".
                db.delete("appointments", "entitlement_rel_id=? AND is_surgery=?", encryptWhereArgs(arrayOfString, new boolean[] { true, false }));
            }
            db.setTransactionSuccessful();
        }
        finally
        {
            db.endTransaction();
        }
        // The inserts run in a second transaction, so a failure here cannot undo the delete that
        // was already committed.
        db.beginTransaction();
        try
        {
            int j = 0;
            int i = valuesArray.length;
            for (int k = 0; k < i; k++)
                if (insert(uri, valuesArray[k]) != null)
                    j++;
            db.setTransactionSuccessful();
            return j;
        }
        finally
        {
            db.endTransaction();
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        // Unlike query, this does not clear whereInclusionArgs, so the same flags still apply to
        // the next query or delete.
        if ((encryptWhereArgs(selectionArgs) != null) && (encryptWhereArgs(selectionArgs).length == 0))
            return 0;
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("appointments");
        return db.delete("appointments", selection, encryptWhereArgs(selectionArgs, whereInclusionArgs));
    }

    @Override
    public String getType(Uri uri)
    {
        switch (uriMatcher.match(uri))
        {
            // Code 2 ("appointments/#") is registered but has no MIME type, so it throws like an
            // unmatched URI.
            case 2:
            default:
                throw new IllegalArgumentException("Unknown authorization type: " + uri);
            case 1:
                return "vnd.android.cursor.dir/vnd.kaiserpermanente.appointment";
            case 3:
                return "vnd.android.cursor.dir/vnd.kaiserpermanente.provider";
            case 4:
                return "vnd.android.cursor.item/vnd.kaiserpermanente.provider";
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        if (uriMatcher.match(uri) != 1)
            throw new IllegalArgumentException("Unknown URI " + uri);
        ContentValues contentValues;
        if (values != null)
            contentValues = new ContentValues(values);
        else
            contentValues = new ContentValues();
        // If encryption yields null or no values, the URI is returned without writing anything,
        // and bulkInsert still counts that row as inserted.
        ContentValues encryptedValues = encryptContentValues(contentValues);
        if ((encryptedValues == null) || (encryptedValues.size() == 0))
            return uri;
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
        // The upsert key is the appointment's date, time, resource, facility and entitlement. The
        // key arguments are read from the encrypted values, so they compare equal to the encrypted
        // values stored in the table.
        long rowCount = db.update("appointments", encryptedValues, "appt_date=? AND appt_time=? AND resource_id=? AND facility_id=? AND entitlement_rel_id=?", new String[] { encryptedValues.getAsString("appt_date"), encryptedValues.getAsString("appt_time"), encryptedValues.getAsString("resource_id"), encryptedValues.getAsString("facility_id"), encryptedValues.getAsString("entitlement_rel_id") });
        if (0L == rowCount)
        {
            // db.insert returns -1 on failure. A successful insert turns rowCount from 0 into 1,
            // so success gives 1 and failure leaves 0 and returns null.
            if (db.insert("appointments", null, encryptedValues) != -1L)
                rowCount += 1L;
        }
        // The notification is sent on both the update and insert paths, even when nothing was
        // written.
        getContext().getContentResolver().notifyChange(uri, null);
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
        if ((encryptWhereArgs(selectionArgs) != null) && (encryptWhereArgs(selectionArgs).length == 0))
            return null;
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("appointments");
        // Where-arguments are encrypted per the current flags; for example, after
        // setWhereInclusionArgs({true}) one query uses them, and the next query runs with null
        // flags.
        Cursor cursor = queryBuilder.query(db, projection, selection, encryptWhereArgs(selectionArgs, whereInclusionArgs), null, null, sortOrder);
        whereInclusionArgs = null;
        // Rows come back through decryptCursor, so callers read plain values even though the table
        // stores encrypted ones.
        Cursor decryptedCursor = decryptCursor(cursor);
        decryptedCursor.setNotificationUri(getContext().getContentResolver(), uri);
        return decryptedCursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
        // The encryption check runs before the URI check, so an empty encrypted argument array
        // returns 0 even for an unknown URI.
        String[] encryptedArgs = encryptWhereArgs(selectionArgs);
        if ((encryptedArgs != null) && (encryptedArgs.length == 0))
            return 0;
        if (uriMatcher.match(uri) != 1)
            throw new IllegalArgumentException("Unknown URI " + uri);
        // The values are copied before encryption so the caller's ContentValues object is left as
        // it was.
        int i = db.update("appointments", encryptContentValues(new ContentValues(values)), selection, encryptedArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return i;
    }

    static
    {
        // A "#" segment matches only a numeric path segment, such as "appointments/12" for code 2.
        // insert and update accept only code 1; query and delete do not check the URI.
        uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI(AppointmentsContract.appointmentsAuthority, "appointments", 1);
        uriMatcher.addURI(AppointmentsContract.appointmentsAuthority, "appointments/#", 2);
        uriMatcher.addURI(AppointmentsContract.appointmentsAuthority, "providers", 3);
        uriMatcher.addURI(AppointmentsContract.appointmentsAuthority, "providers/#", 4);
    }
}
