/*
 * Content provider over a single departmentSDPU SQLite table, reached through the base class's
 * database helper. Callers address it with the contract's content URI. Insert, query and delete
 * check the URI against the static matcher and throw IllegalArgumentException for anything else,
 * while bulkInsert catches that exception and returns 0. Insert returns the new row's URI, and
 * bulkInsert repeats insert inside one transaction and counts the rows that got an id. Query
 * passes its selection arguments through encryptWhereArgs before running, and delete removes
 * matching rows.
 */
package org.kp.m.locator.data.provider;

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

public class DepartmentSDPUProvider extends BaseContentProvider {
    /**
     * Built once in the static block. Code 1 means the departmentSDPU path under the contract's
     * authority.
     */
    public static UriMatcher uriMatcher;

    @Override // android.content.ContentProvider
    @Nullable
    public String getType(Uri uri) {
        return null;
    }

    static {
        // -1 is UriMatcher.NO_MATCH, which match returns for any URI not added below.
        UriMatcher matcher = new UriMatcher(-1);
        uriMatcher = matcher;
        matcher.addURI(DepartmentSDPUContract.AUTHORITY, "departmentSDPU", 1);
    }

    @Override // android.content.ContentProvider
    @Nullable
    public Uri insert(Uri uri, ContentValues contentValues) {
        if (uriMatcher.match(uri) == 1) {
            // A null argument is replaced with an empty ContentValues rather than passed on to the
            // database.
            ContentValues valuesCopy = contentValues != null ? new ContentValues(contentValues) : new ContentValues();
            SQLiteDatabase writableDatabase = getDatabaseHelper(KaiserLogComponentProvider.getKaiserDeviceLog()).getWritableDatabase();
            if (uriMatcher.match(uri) == 1) {
                // SQLiteDatabase.insert returns the new row id, or -1 on error. A failed write
                // therefore yields a URI ending in -1 instead of throwing.
                return ContentUris.withAppendedId(uri, writableDatabase.insert("departmentSDPU", SqlUtils.valueColumn, valuesCopy));
            }
            throw new IllegalArgumentException("Unknown URI" + uri);
        }
        throw new IllegalArgumentException("Unknown URI" + uri);
    }

    @Override // android.content.ContentProvider
    public int bulkInsert(Uri uri, ContentValues[] valuesArray) {
        // Counts only the rows whose returned URI carries a real id.
        int i = 0;
        SQLiteDatabase writableDatabase = getDatabaseHelper(KaiserLogComponentProvider.getKaiserDeviceLog()).getWritableDatabase();
        // endTransaction in the finally block commits only when setTransactionSuccessful has been
        // reached, which happens only if the whole loop finishes.
        writableDatabase.beginTransaction();
        try {
            for (ContentValues contentValues : valuesArray) {
                Uri inserted = insert(uri, contentValues);
                // parseId reads the trailing id. For three values where the second insert returns
                // -1, the count is 2.
                if (inserted != null && ContentUris.parseId(inserted) != -1) {
                    i++;
                }
            }
            writableDatabase.setTransactionSuccessful();
            return i;
        } catch (Exception e) {
            KaiserLogComponentProvider.getKaiserDeviceLog().e("Locator:DefaultPharmacyProvider", e.getLocalizedMessage());
            return 0;
        } finally {
            writableDatabase.endTransaction();
        }
    }

    @Override // android.content.ContentProvider
    @Nullable
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor;
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        if (uriMatcher.match(uri) == 1) {
            if (uriMatcher.match(uri) == 1) {
                queryBuilder.setTables("departmentSDPU");
                try {
                    // selectionArgs go through encryptWhereArgs before they are bound. No grouping
                    // or having clause is used.
                    cursor = queryBuilder.query(getDatabaseHelper(KaiserLogComponentProvider.getKaiserDeviceLog()).getWritableDatabase(), projection, selection, encryptWhereArgs(selectionArgs), null, null, sortOrder);
                } catch (Exception e) {
                    KaiserLogComponentProvider.getKaiserDeviceLog().i("Locator:DefaultPharmacyProvider", "The exception is" + e.toString());
                    cursor = null;
                }
                return cursor;
            } else {
                throw new IllegalArgumentException("Unknown URI" + uri);
            }
        } else {
            throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        if (uriMatcher.match(uri) == 1) {
            if (uriMatcher.match(uri) == 1) {
                queryBuilder.setTables("departmentSDPU");
                SQLiteDatabase writableDatabase = getDatabaseHelper(KaiserLogComponentProvider.getKaiserDeviceLog()).getWritableDatabase();
                // Returns the number of rows removed. A null selection removes every row in the
                // table.
                return writableDatabase.delete("departmentSDPU", selection, selectionArgs);
            } else {
                throw new IllegalArgumentException("Unknown URI" + uri);
            }
        } else {
            throw new IllegalArgumentException("Unknown URI" + uri);
        }
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
