/*
 * Exposes the pharmacy table as a content provider that answers one URI path, code 1 in the static
 * matcher, and rejects every other URI. Each operation fetches a writable database from the
 * inherited getDatabaseHelper and logs through the inherited getKaiserDeviceLog. Inserts and
 * updates pass values through encryptContentValues, query and update pass arguments through
 * encryptWhereArgs, and query output goes through decryptCursor. bulkInsert drives insert inside a
 * transaction and counts the row ids carried in the returned URIs.
 */
package org.kp.m.pharmacy.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import androidx.annotation.Nullable;

import org.kp.m.commons.provider.BaseContentProvider;
import org.kp.m.commons.util.SqlUtils;

/**
 * @brief Content provider for Pharmacy Drug Data.
 */

public class PharmacyProvider extends BaseContentProvider {
    //matcher for content uris
    public static UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(PharmacyContract.authority, "pharmacy", 1);
    }

    public PharmacyProvider() {
    }

    /**
     * Calls insert per entry with a transaction open on the writable database. The transaction is
     * committed only when the whole loop completes; any exception, such as an unknown URI or a
     * null array, rolls it back and returns 0.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
        int returnCount = 0;
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                final Uri _uri = insert(uri, value);
                // Rows whose insert failed carry id -1 in the returned URI and are not counted;
                // for example, five values with two failures give 3.
                if (_uri != null && ContentUris.parseId(_uri) != -1) {
                    returnCount++;
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            return 0;
        } finally {
            db.endTransaction();
        }
        return returnCount;
    }

    /**
     * Performs no setup; each operation obtains its database on demand instead.
     */
    @Override
    public boolean onCreate() {
        return false;
    }

    /**
     * Delete records from the database.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // An unknown URI throws IllegalArgumentException to the caller, since delete has no try
        // block.
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case 1:
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        switch (uriType) {
            case 1:
                queryBuilder.setTables("pharmacy");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
        // The row count comes directly from SQLite; the selection arguments are passed through as
        // received.
        return db.delete("pharmacy", selection, selectionArgs);
    }

    /**
     * No MIME type is reported for any URI.
     */
    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {


        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case 1:
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        // Works on a copy, or on empty values when none are given, so encryption does not touch
        // the caller's ContentValues.
        ContentValues contentValues = (values != null) ? new ContentValues(values) : new ContentValues();
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
        contentValues = encryptContentValues(contentValues);

        long id = 0;
        switch (uriType) {
            case 1:
                // The null-column hack column lets an empty value set still produce a row; SQLite
                // failures return -1 rather than throwing.
                id = db.insert("pharmacy", SqlUtils.valueColumn, contentValues);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        // The returned URI carries the new row id, or -1 on failure, which bulkInsert inspects.
        return ContentUris.withAppendedId(uri, id);
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        Cursor cursor = null;
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case 1:
                break;
            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        switch (uriType) {

            case 1:
                queryBuilder.setTables("pharmacy");
                break;

            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        String[] whereArgs = null;
        // Any exception from opening, querying or decrypting is logged at info level, and the
        // method then returns null for that valid URI.
        try {
            SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
            whereArgs = encryptWhereArgs(selectionArgs);
            cursor = queryBuilder.query(db, projection, selection, whereArgs,
                    null, null, sortOrder);

            cursor = decryptCursor(cursor);
        } catch (Exception ex) {
            getKaiserDeviceLog().i("Pharmacy:PharmacyProvider", "The exception is" + ex.toString());
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        try {
            // Because the check is inside the try, an unknown URI is logged at debug level and
            // reported as 0 rows rather than thrown.
            int uriType = uriMatcher.match(uri);
            switch (uriType) {
                case 1:
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI" + uri);
            }
            ContentValues contentValues = (values != null) ? new ContentValues(values) : new ContentValues();
            SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
            contentValues = encryptContentValues(contentValues);
            switch (uriType) {
                case 1:
                    count = db.update("pharmacy", contentValues, selection, encryptWhereArgs(selectionArgs));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI" + uri);
            }
        } catch (Exception ex) {
            getKaiserDeviceLog().d("Pharmacy:PharmacyProvider", "The exception is" + ex.toString());
            count = 0;
        }
        return count;
    }
}
