/*
 * Serves the pharmacyDrugDetails table through the Android content provider API and accepts only
 * the single URI path registered in the static matcher. Each operation checks the URI, then gets a
 * writable database from the inherited helper. Writes pass values through encryptContentValues,
 * selection arguments go through encryptWhereArgs, and query results go through decryptCursor.
 * bulkInsert reuses insert inside one transaction. Failure handling differs per method: insert and
 * delete let an unknown URI throw, query logs and returns null, and update logs and returns 0.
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
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * This class is the Content Provider for pharmacy drug details.
 */
public class DrugDetailsProvider extends BaseContentProvider {

    //matcher for content uris
    public static UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(DrugDetailsContract.authority, "pharmacyDrugDetails", 1);
    }


    /**
     * Inserts each entry through insert while one transaction is open and commits only if the loop
     * finishes. Any exception, including an unknown URI or a null values array, ends the
     * transaction uncommitted and returns 0.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = getDatabaseHelper(KaiserLogComponentProvider.getKaiserDeviceLog()).getWritableDatabase();
        int returnCount = 0;
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                final Uri _uri = insert(uri, value);
                // A failed SQLite insert yields id -1, so the returned URI ends in -1 and parseId
                // reads it back; for example, three values with one rejected row return 2.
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
     * Delete records from the database.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // Only code 1 passes; an unknown URI throws IllegalArgumentException straight to the
        // caller because nothing here catches it.
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case 1:
                break;

            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        switch (uriType) {
            case 1:
                queryBuilder.setTables("pharmacyDrugDetails");
                break;

            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        SQLiteDatabase db = getDatabaseHelper(KaiserLogComponentProvider.getKaiserDeviceLog()).getWritableDatabase();
        // Selection arguments are encrypted so they compare against the encrypted stored values,
        // and the returned count comes straight from SQLite.
        return db.delete("pharmacyDrugDetails", selection, encryptWhereArgs(selectionArgs));
    }

    /**
     * Reports no MIME type for any URI.
     */
    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Insert a record in the database.
     */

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
        // Copies the caller's values, or starts empty when they are null, so encryptContentValues
        // works on a copy rather than the caller's object.
        ContentValues contentValues = (values != null) ? new ContentValues(values) : new ContentValues();
        SQLiteDatabase db = getDatabaseHelper(KaiserLogComponentProvider.getKaiserDeviceLog()).getWritableDatabase();

        contentValues = encryptContentValues(contentValues);

        long id = 0;

        switch (uriType) {
            case 1:
                // SqlUtils.valueColumn is the null-column hack, which lets an empty ContentValues
                // still insert a row with that column NULL; SQLite errors come back as id -1, not
                // as an exception.
                id = db.insert("pharmacyDrugDetails", SqlUtils.valueColumn, contentValues);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }
        // The new row id, or -1 on failure, is appended to the request URI; bulkInsert counts
        // successes from it.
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
                queryBuilder.setTables("pharmacyDrugDetails");
                break;

            default:
                throw new IllegalArgumentException("Unknown URI" + uri);
        }


        // Everything after URI validation is guarded: an exception is logged at info level and
        // null is returned, so callers must handle a null cursor even for a valid URI.
        String[] whereArgs = null;
        try {
            SQLiteDatabase db = getDatabaseHelper(KaiserLogComponentProvider.getKaiserDeviceLog()).getWritableDatabase();
            whereArgs = encryptWhereArgs(selectionArgs);
            cursor = queryBuilder.query(db, projection, selection, whereArgs,
                    null, null, sortOrder);

            cursor = decryptCursor(cursor);
        } catch (Exception ex) {
            KaiserLogComponentProvider.getKaiserDeviceLog().i("Pharmacy:DrugDetailsProvider", "The exception is" + ex.toString());
        }


        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        try {

            // Unlike in insert and delete, this URI check sits inside the try, so an unknown URI
            // is logged and yields 0 instead of throwing.
            int uriType = uriMatcher.match(uri);
            switch (uriType) {
                case 1:
                    break;

                default:
                    throw new IllegalArgumentException("Unknown URI" + uri);
            }
            ContentValues contentValues = (values != null) ? new ContentValues(values) : new ContentValues();
            SQLiteDatabase db = getDatabaseHelper(KaiserLogComponentProvider.getKaiserDeviceLog()).getWritableDatabase();
            contentValues = encryptContentValues(contentValues);


            switch (uriType) {


                case 1:
                    count = db.update("pharmacyDrugDetails", contentValues, selection, encryptWhereArgs(selectionArgs));
                    break;

                default:
                    throw new IllegalArgumentException("Unknown URI" + uri);
            }
        } catch (Exception ex) {
            KaiserLogComponentProvider.getKaiserDeviceLog().d("Pharmacy:DrugDetailsProvider", "The exception is" + ex.toString());
            // Any failure, whether from encryption or SQLite, reports zero rows updated.
            count = 0;
        }


        return count;
    }
}
