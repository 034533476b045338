/*
 * Serves a single content URI path, defaultPharmacy, under the authority declared in
 * ProviderConstants, backed by a table of the same name. Before any selection arguments reach
 * SQLite in query and delete, they are Base64-encoded, so a row matches only when its stored
 * column holds the encoded form of the value the caller passed. Insert writes through SQLite
 * replace, so a row that conflicts on a unique key is overwritten instead of duplicated. Update
 * does nothing and getType gives no MIME type.
 */
package org.kp.m.locationsprovider.locator.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Base64;

import androidx.annotation.Nullable;

import org.kp.m.commons.provider.BaseContentProvider;
import org.kp.m.commons.util.SqlUtils;

public class DefaultPharmacyProvider extends BaseContentProvider {
    /**
     * Match code 1 is the only code registered, so every other URI returns NO_MATCH and is
     * rejected by the methods that check it.
     */
    public static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(ProviderConstants.defaultPharmacyAuthority, "defaultPharmacy", 1);
    }

    /**
     * Encodes with the platform default charset, and NO_WRAP keeps the result on one line with no
     * trailing newline, which matters because it is compared for equality in SQL; for example "1"
     * becomes "MQ==". A null argument throws NullPointerException.
     */
    public final String encodeValue(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    // Selection arguments are Base64-encoded before they are matched.
    public final String[] encodeArgs(String[] args) {
        String[] ret;
        // Returns a new array of the same length with each element encoded in order, leaving the
        // caller's array untouched; an empty array yields an empty array, and a null one throws,
        // which is why callers check for null first.
        ret = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            ret[i] = encodeValue(args[i]);
        }
        return ret;
    }


    @Override
    public int delete(Uri uri, String whereClause, String[] whereArgs) {
        SQLiteQueryBuilder sqb = new SQLiteQueryBuilder();
        int ucount = 0;
        if (uriMatcher.match(uri) != 1) {
            throw new IllegalArgumentException("Unknown URI" + uri);
        }

        if (uriMatcher.match(uri) != 1) {
            throw new IllegalArgumentException("Unknown URI" + uri);
        }

        sqb.setTables("defaultPharmacy");

        SQLiteDatabase db;
        // Resolves the database through the shared helper, passing the device log for its
        // diagnostics.
        db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
        String[] encodedArgs = null;
        // When no arguments are given, null is passed on, so the where clause must then contain no
        // ? placeholders; a null clause deletes every row.
        if (whereArgs != null && whereArgs.length > 0) {
            encodedArgs = encodeArgs(whereArgs);

        }
        // The result is SQLite's count of deleted rows, 0 when nothing matched.
        ucount = db.delete("defaultPharmacy", whereClause, encodedArgs);
        return ucount;
    }

    @Override
    @Nullable
    public String getType(Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public Uri insert(Uri uri, ContentValues contentValues) {
        // Validate the requested uri
        if (uriMatcher.match(uri) != 1) {
            throw new IllegalArgumentException("Unknown URI" + uri);
        }

        ContentValues values;
        if (contentValues != null) {
            // Works on a copy so that the caller's ContentValues is not modified here.
            values = new ContentValues(contentValues);
        } else {
            values = new ContentValues();
        }

        SQLiteDatabase db;

        db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();

        if (uriMatcher.match(uri) == 1) {
            // SQLite needs at least one column to write a row; when values is empty, this column
            // is written as NULL so the row can still be created.
            String nullColumnHack = SqlUtils.valueColumn;
            long rowId = db.replace("defaultPharmacy", nullColumnHack, values);
            if (rowId == 0) {
                db.insert("defaultPharmacy", nullColumnHack, values);
            }
        } else {
            throw new IllegalArgumentException("Unknown URI" + uri);

        }
        // Gives back the request URI unchanged, not a per-row URI, whatever replace reported.
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String whereClause, String[] whereArgs) {
        return 0;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String whereClause, String[] whereArgs, String sortOrder) {
        Cursor cursor;
        SQLiteQueryBuilder sqb = new SQLiteQueryBuilder();

        if (uriMatcher.match(uri) != 1) {
            throw new IllegalArgumentException("Unknown URI" + uri);
        }

        if (uriMatcher.match(uri) != 1) {
            throw new IllegalArgumentException("Unknown URI" + uri);
        }

        sqb.setTables("defaultPharmacy");

        SQLiteDatabase db;
        cursor = null;

        try {
            // Opening the database and running the query are both inside the try, so any failure
            // is logged and the method returns null instead of throwing to the caller.
            db = getDatabaseHelper(getKaiserDeviceLog()).getReadableDatabase();
            String[] encodedArgs = null;
            if (whereArgs != null && whereArgs.length > 0) {
                encodedArgs = encodeArgs(whereArgs);

            }
            // No grouping or having clause is used; projection and sortOrder pass straight
            // through, and null projection returns all columns.
            cursor = sqb.query(
                    db,
                    projection,
                    whereClause,
                    encodedArgs,
                    null,
                    null,
                    sortOrder);

        } catch (Exception e) {
            getKaiserDeviceLog().i("LocationProvider:DefaultPharmacyProvider", "The exception is" + e.toString());
        }
        return cursor;
    }
}
