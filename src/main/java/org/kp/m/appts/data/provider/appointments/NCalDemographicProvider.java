/*
 * Stores member demographic rows in the demographics table behind one URI with code 1, upserting
 * each row by member_identity_good_mrn. Writes encrypt values through the base class and query
 * decrypts its results, but query passes selection arguments unchanged. delete does nothing and
 * returns 0. None of the methods take a lock.
 */
package org.kp.m.appts.data.provider.appointments;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import org.kp.m.commons.provider.BaseContentProvider;

public class NCalDemographicProvider extends BaseContentProvider
{
    public static UriMatcher uriMatcher;

    static
    {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(DemographicContract.demographicAuthority, "demographic", 1);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values)
    {
        int count = 0;

        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();

        db.beginTransaction();

        try {
            // Each row goes through insert inside one transaction; insert returns null when
            // nothing was written, and such rows are not counted.
            for (ContentValues value : values) {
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

        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }

    @Override
    public String getType(Uri uri)
    {
        switch (uriMatcher.match(uri))
        {
            case 1:
            {
                return "vnd.android.cursor.dir/vnd.kaiserpermanente.demographic";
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
        Uri rowUri = null;

        switch (uriMatcher.match(uri))
        {
            case 1:
            {
                ContentValues copyValues = values != null ? new ContentValues(values) : new ContentValues();

                ContentValues encryptedValues = encryptContentValues(copyValues);
                SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();

                String selection = "member_identity_good_mrn=?";
                // The key is the encrypted MRN taken from the encrypted copy, so it matches the
                // form earlier inserts stored.
                String[] selectionArgs = new String[]{encryptedValues.getAsString("member_identity_good_mrn")};

                // Update comes first; zero matched rows means the member is new and is inserted
                // below.
                long count = db.update("demographics", encryptedValues, selection, selectionArgs);

                if (0 == count)
                {
                    // count now holds the new row id, or -1 if the insert fails, so the count > 0
                    // test below covers both paths.
                    count = db.insert("demographics", null, encryptedValues);
                    // Observers are notified only on this insert path, not when an existing row
                    // was updated.
                    getContext().getContentResolver().notifyChange(uri, null);
                }

                if(count > 0)
                {
                    // The returned URI is the table URI itself, with no row id appended.
                    rowUri = uri;
                }

                break;
            }
            default:
            {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        return rowUri;
    }

    @Override
    public boolean onCreate()
    {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        // The URI is not matched here, so any URI reads the demographics table; selectionArgs
        // reach SQLite unencrypted while rows come back decrypted.
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("demographics");

        Cursor cursor = decryptCursor(builder.query(db, projection, selection, selectionArgs, null, null, sortOrder));
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
        int count;

        // values is encrypted as given, not copied as insert does, and before the URI is checked.
        values = encryptContentValues(values);

        switch (uriMatcher.match(uri))
        {
            case 1:
            {
                count = db.update("demographics", values, selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            default:
            {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        return count;
    }
}
