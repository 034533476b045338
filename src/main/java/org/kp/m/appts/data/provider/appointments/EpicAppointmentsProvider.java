/*
 * Serves appointment and provider rows through a content provider, matching the same four URI
 * shapes under two authorities to codes 1 to 4: appointment list and item, then provider list and
 * item. Values and selection arguments pass through the base class's encryption before any write
 * or filter, and query results through decryptCursor, so filters are matched against values in
 * their stored form. Every database call runs inside KPDatabaseHelper.lock. bulkInsert clears
 * appointments for one entitlement_rel_id and then calls insert per row, which upserts
 * appointments by contact id and appends providers.
 */
package org.kp.m.appts.data.provider.appointments;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import org.kp.m.commons.provider.BaseContentProvider;
import org.kp.m.commons.provider.KPDatabaseHelper;
import org.kp.m.commons.util.StringUtil2;

public class EpicAppointmentsProvider extends BaseContentProvider {
    /**
     * Shared by all instances; in delete and query an unmatched URI falls to the appointments
     * side, while getType, insert and update throw for it.
     */
    public static UriMatcher uriMatcher;

    // 1: appointments, 2: appointment by id, 3: providers, 4: provider by id
    static
    {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI(AppointmentsContract.epicAuthority, "appointments", 1);
        uriMatcher.addURI(AppointmentsContract.epicAuthority, "appointments/#", 2);
        uriMatcher.addURI(AppointmentsContract.epicAuthority, "providers", 3);
        uriMatcher.addURI(AppointmentsContract.epicAuthority, "providers/#", 4);

        uriMatcher.addURI(AppointmentsContract.appointmentsAuthority, "appointments", 1);
        uriMatcher.addURI(AppointmentsContract.appointmentsAuthority, "appointments/#", 2);
        uriMatcher.addURI(AppointmentsContract.appointmentsAuthority, "providers", 3);
        uriMatcher.addURI(AppointmentsContract.appointmentsAuthority, "providers/#", 4);
    }

    /**
     * Process-wide flags set through setWhereInclusionArgs and read only by delete, which hands
     * them to encryptWhereArgs with the selection arguments; a setting stays in force for every
     * later delete until replaced.
     */
    public static boolean[] whereInclusion = null;

    public static void setWhereInclusionArgs(boolean[] whereInclusion)
    {
        EpicAppointmentsProvider.whereInclusion = whereInclusion;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values)
    {
        // An empty array skips the clearing step, and the loop below then returns 0.
        if(values.length > 0)
        {
            // delete all records with same entitlement_rel_id
            String entitlementRelId = values[0].getAsString("entitlement_rel_id");
            // Only the first row's entitlement_rel_id is used, so every row in one call is treated
            // as belonging to it; without one, nothing is deleted and rows are upserted onto
            // existing data.
            if(entitlementRelId != null)
            {
                String[] whereArgs = new String[]{entitlementRelId};
                // An empty array from encryptWhereArgs ends the call with 0 before anything is
                // deleted or inserted.
                if(encryptWhereArgs(whereArgs) != null && encryptWhereArgs(whereArgs).length == 0)
                {
                    return 0;
                }

                synchronized (KPDatabaseHelper.lock)
                {
                    SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
                    // The one-element flag array goes with the single argument to the encrypting
                    // overload.
                    db.delete("appointments", "entitlement_rel_id=?", encryptWhereArgs(whereArgs, new boolean[]{true}));
                }
            }
        }

        int count = 0;
        // The deletion above commits on its own, outside the transaction opened here.
        synchronized (KPDatabaseHelper.lock)
        {
            SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();

            db.beginTransaction();

            try {
                for (ContentValues value : values) {
                    // insert takes the same lock; Java monitors are reentrant, so the nested block
                    // on this thread does not wait. insert returns a non-null Uri whenever it
                    // returns, so count ends equal to values.length unless an exception escapes.
                    Uri row = insert(uri, value);
                    if (row != null) {
                        count++;
                    }
                }

                db.setTransactionSuccessful();
            }
            finally {
                db.endTransaction();
            }
        }

        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        // The check encrypts without whereInclusion, while the delete below uses it; an empty
        // result returns 0.
        if(encryptWhereArgs(selectionArgs) != null && encryptWhereArgs(selectionArgs).length == 0)
        {
            return 0;
        }

        synchronized (KPDatabaseHelper.lock)
        {
            SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getReadableDatabase();
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables("appointments");
            String[] decryptedArgs = encryptWhereArgs(selectionArgs, whereInclusion);
            int code = uriMatcher.match(uri);
            int count = db.delete((code == 3 || code == 4) ? "providers" : "appointments", selection, decryptedArgs);
            // Observers are notified even when no row was deleted.
            getContext().getContentResolver().notifyChange(uri, null);
            return count;
        }
    }

    @Override
    public String getType(Uri uri)
    {
        switch (uriMatcher.match(uri))
        {
            case 1:
            {
                return "vnd.android.cursor.dir/vnd.kaiserpermanente.appointment";
            }
            case 2:
            {
                return "vnd.android.cursor.item/vnd.kaiserpermanente.appointment";
            }
            case 3:
            {
                return "vnd.android.cursor.dir/vnd.kaiserpermanente.provider";
            }
            case 4:
            {
                return "vnd.android.cursor.item/vnd.kaiserpermanente.provider";
            }

            default:
            {
                throw new IllegalArgumentException("Unknown authorization type: " + uri);
            }
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        // Only list URIs accept inserts; an item URI throws here before any encryption.
        switch (uriMatcher.match(uri))
        {
            case 1:
            case 3:
            {
                break;
            }
            default:
            {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        // Encryption runs on a copy, so the caller's ContentValues is not handed to it.
        ContentValues copyValues = values != null ? new ContentValues(values) : new ContentValues();
        ContentValues encryptedValues = encryptContentValues(copyValues);
        // With nothing to store, the URI comes back unchanged, and bulkInsert still counts it.
        if(encryptedValues == null || encryptedValues.size() == 0)
        {
            return uri;
        }

        String tableName = "", selection = null;
        String[] whereArgs = null;

        switch (uriMatcher.match(uri))
        {
            case 1:
            {
                tableName = "appointments";

                // The key is read from the encrypted copy, so it is compared in the same form the
                // columns were written.
                String contactId = encryptedValues.getAsString("contact_id");
                String entitlementRelId = encryptedValues.getAsString("entitlement_rel_id");

                if(entitlementRelId != null)
                {
                    selection = "contact_id=? AND entitlement_rel_id=?";
                    whereArgs = new String[]{contactId, entitlementRelId};
                }
                else
                {
                    selection = "contact_id=? ";
                    whereArgs = new String[]{contactId};
                }

                break;
            }
            case 3:
            {
                // Providers are appended without an upsert; an insert that fails returns -1, which
                // is appended to the URI as is.
                tableName = "providers";
                synchronized (KPDatabaseHelper.lock)
                {
                    SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
                    long rowId = db.insert(tableName, null, encryptedValues);
                    getContext().getContentResolver().notifyChange(uri, null);
                    return ContentUris.withAppendedId(uri, rowId);
                }
            }

            default:
            {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        synchronized (KPDatabaseHelper.lock)
        {
            SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();

            Uri rowUri;

            // Update first, then insert. Both paths notify observers and return the row id.
            if (0 == (db.update(tableName, encryptedValues, selection, whereArgs)))
            {
                // No row matched the key, for example on the first write for contact C under
                // entitlement E, so a new row is inserted and its id appended to the URI.
                long rowId = db.insert(tableName, null, encryptedValues);
                getContext().getContentResolver().notifyChange(uri, null);
                rowUri = ContentUris.withAppendedId(uri, rowId);
            }
            else
            {
                // The row id is looked up with the same key and a limit of 1, so with several
                // matching rows the first one returned is named, and an empty result gives id 0.
                Cursor idCursor = db.query(tableName, new String[]{"_id"}, selection, whereArgs, null, null, null, "1");
                try {
                    rowUri = ContentUris.withAppendedId(uri, idCursor.moveToFirst() ? idCursor.getLong(0) : 0);
                }
                finally {
                    idCursor.close();
                }
                getContext().getContentResolver().notifyChange(uri, null);
            }

            return rowUri;
        }
    }

    @Override
    public boolean onCreate()
    {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        // Returns null rather than a cursor when encryption yields an empty argument array, so
        // callers must handle a null result.
        if(encryptWhereArgs(selectionArgs) != null && encryptWhereArgs(selectionArgs).length == 0)
        {
            return null;
        }

        synchronized (KPDatabaseHelper.lock)
        {
            SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getReadableDatabase();

            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            // Appointment reads go through epic_appointments_view, not the appointments table.
            // Provider reads use the providers table. Results are decrypted before they are returned.
            int code = uriMatcher.match(uri);
            builder.setTables((code == 3 || code == 4) ? "providers" : "epic_appointments_view");
            // The caller's arguments are encrypted before the item id is appended, so the id from
            // the path is bound unencrypted.
            String[] whereArgs = encryptWhereArgs(selectionArgs);
            if(code == 2 || code == 4)
            {
                // For appointments/42, a selection "contact_id=?" becomes "(contact_id=?) AND
                // (_id=?)" with "42" as the last argument.
                selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
                whereArgs = DatabaseUtils.appendSelectionArgs(whereArgs, new String[] { uri.getPathSegments().get(1) });
            }

            Cursor cursor = decryptCursor(builder.query(db, projection, selection, whereArgs, null, null, sortOrder));
            // Registering the request URI lets a notifyChange on it reach this cursor's observers.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            return cursor;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        // The path id is handed to insertWhereArgument after this step, not passed through
        // encryption with the caller's arguments.
        selectionArgs = encryptWhereArgs(selectionArgs);
        if(selectionArgs != null && selectionArgs.length == 0)
        {
            return 0;
        }

        String tableName = "";

        switch (uriMatcher.match(uri))
        {
            case 1:
            {
                tableName = "appointments";
                break;
            }
            case 2:
            {
                selectionArgs = insertWhereArgument(selectionArgs, uri.getPathSegments().get(1));
                // For an item URI the id test is joined to any caller selection with AND, so
                // "status=?" becomes "status=? AND _id= ?".
                selection = StringUtil2.isNotEmpty(selection) ? selection + " AND _id= ?" : "_id= ?";
                tableName = "appointments";
                break;
            }
            case 3:
            {
                tableName = "providers";
                break;
            }
            case 4:
            {
                selectionArgs = insertWhereArgument(selectionArgs, uri.getPathSegments().get(1));
                selection = StringUtil2.isNotEmpty(selection) ? selection + " AND _id= ?" : "_id= ?";
                tableName = "providers";
                break;
            }
            default:
            {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        synchronized (KPDatabaseHelper.lock)
        {
            SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();

            // Like insert, update passes the values through encryptContentValues.
            int count = db.update(tableName, encryptContentValues(values != null ? new ContentValues(values) : new ContentValues()), selection, selectionArgs);

            // Observers are notified even when count is 0.
            getContext().getContentResolver().notifyChange(uri, null);

            return count;
        }
    }
}
