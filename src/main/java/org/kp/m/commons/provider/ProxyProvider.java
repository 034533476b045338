package org.kp.m.commons.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

import org.kp.m.commons.util.StringUtil2;

public class ProxyProvider extends BaseContentProvider {

    /**
     * Code 1 matches the proxy collection and code 2 a single row by numeric id; anything else is
     * NO_MATCH.
     */
    public static UriMatcher uriMatcher;
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(ProxyContract.authority, "proxy", 1);
        uriMatcher.addURI(ProxyContract.authority, "proxy/#", 2);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // deleting proxies is not supported
        return 0;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase sqlDB = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
        int errorsOccured = 0;
        // One transaction covers every insert. A failed insert is counted rather than thrown, so
        // the rest still commit; an exception from insert ends the transaction without marking it
        // successful, so all rows roll back.
        sqlDB.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (insert(uri, value) == null) {
                    errorsOccured++;
                }
            }
            sqlDB.setTransactionSuccessful();
        } finally {
            sqlDB.endTransaction();
        }

        // number of values for which insert returned null
        return errorsOccured;
    }

    @Override
    public String getType(Uri uri) {
        // Check the incoming URI
        switch (uriMatcher.match(uri)) {
            case 1: {
                return "vnd.android.cursor.dir/vnd.examplecare.proxy";
            }

            case 2: {
                return "vnd.android.cursor.item/vnd.examplecare.proxy";
            }

            default: {
                throw new IllegalArgumentException("Unknown proxy type: " + uri);
            }
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {


        // Validate the requested uri
        if (uriMatcher.match(uri) != 1) {
            // Only the collection URI accepts inserts; an item URI is rejected here.
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        //throw IllegalArgumentException exception for initialValues
        if (initialValues == null) {
            throw new IllegalArgumentException("Initial values is null. ");
        }

        // Works on a copy because encryptContentValues changes its argument in place, so the
        // caller's values stay plain.
        ContentValues contentValues = new ContentValues(initialValues);
        ContentValues values = encryptContentValues(contentValues);


        // Size 0 also comes back when encryption failed, so in that case uri is returned and
        // nothing is written.
        if (values == null || values.size() == 0) {
            /**
             * If there are no values, consider the insert a success.
             */
            return uri;
        }

        // The update below matches both key columns on their encrypted values, the same form in
        // which encryptContentValues stores them.
        SQLiteDatabase sqlDB_w = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();

        // update an existing row first and insert only if none matched

        long sqlDB_w_updated = sqlDB_w.update("proxies", values, "proxy_id=? AND relationship_id=?", new String[]{
                values.getAsString("proxy_id"), values.getAsString("relationship_id")
        });
        if (0L == sqlDB_w_updated) {

            // SQLiteDatabase.insert returns -1 on failure; that becomes 0 here, so the method
            // returns null.
            sqlDB_w_updated = sqlDB_w.insert("proxies", null, values) != -1L ? 1L : 0L;
            // Listeners are notified on this insert path even when the insert failed; an update of
            // an existing row sends no notification.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        if (sqlDB_w_updated > 0) {
            return uri;
        }

        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // Only the empty-array failure result stops the query; a null result just means there were
        // no arguments.
        String[] encryptedWhereArgs = encryptWhereArgs(selectionArgs);

        //do not proceed if the where args could not be encrypted
        if (encryptedWhereArgs != null && encryptedWhereArgs.length == 0) return null;

        // Using SQLiteQueryBuilder instead of query() method
        SQLiteDatabase sqlDB = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        queryBuilder.setTables("proxies");

        // Validate the requested uri
        int uriType = uriMatcher.match(uri);
        DecryptedCursorWrapper decryptCursor;
        encryptedWhereArgs = encryptWhereArgs(selectionArgs);
        String where = selection;

        switch (uriType) {
            case 1:
                // no filter
                break;
            case 2:
                // adding the ID to the original query
                long id = ContentUris.parseId(uri);
                // insertWhereArgument returns null for a null array, so without this default the
                // id argument would be lost.
                encryptedWhereArgs = encryptedWhereArgs != null ? encryptedWhereArgs : new String[0];
                // The id is appended as plain text, not encrypted, and binds to the _id ? added at
                // the end of where.
                encryptedWhereArgs = insertWhereArgument(encryptedWhereArgs, id + "");
                if (StringUtil2.isNotEmpty(where)) {

                    where += " AND " + BaseColumns._ID + "= ?";
                } else {

                    where = BaseColumns._ID + "= ?";
                }

                break;
            default:
                throw new IllegalArgumentException("Unsupported uri: " + uri);
        }


        Cursor fromLocalStorage = queryBuilder.query(sqlDB, projection, where, encryptedWhereArgs, null, null, sortOrder);

        // The wrapper decrypts string columns as they are read, and the raw cursor closes along
        // with it.
        decryptCursor = decryptCursor(fromLocalStorage);

        // Make sure that potential listeners are getting notified
        decryptCursor.setNotificationUri(getContext().getContentResolver(), uri);

        return decryptCursor;
    }

    @Override
    public int update(Uri uri, ContentValues cvs, String selection,
                      String[] selectionArgs) {
        SQLiteDatabase sqlDB_w = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();

        // cvs itself is encrypted in place, unlike in insert, which copies it first.
        ContentValues encryptedValues = encryptContentValues(cvs);
        int rowsUpdated = 0;

        // A null array is replaced so that insertWhereArgument has an array to extend in the item
        // case.
        selectionArgs = selectionArgs != null ? selectionArgs : new String[0];
        String[] encryptWhereArgs = encryptWhereArgs(selectionArgs);
        if (encryptWhereArgs != null && encryptWhereArgs.length == 0) return rowsUpdated;
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case 1:
                rowsUpdated = sqlDB_w.update("proxies", encryptedValues, selection, encryptWhereArgs);
                break;
            case 2:
                // Segment 1 is the number matched by proxy/#. It is appended unencrypted after the
                // caller's arguments.
                String id = uri.getPathSegments().get(1);

                String[] encryptedArgs = insertWhereArgument(encryptWhereArgs, id);

                String where = selection;
                if (StringUtil2.isNotEmpty(where))
                    where += " AND " + BaseColumns._ID + "= ?";
                else
                    where = BaseColumns._ID + "= ?";

                rowsUpdated = sqlDB_w.update("proxies", encryptedValues, where, encryptedArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);

        }

        // Notifies for the requested URI even when no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

}
