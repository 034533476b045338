/*
 * Exposes the departmentCategory table of the locations database for reading and updating only.
 * Inserts and bulk inserts are refused with a logged warning, and delete quietly reports 0 rows.
 * Cursors returned by query watch the request URI, and update notifies that same URI after
 * writing. An observer holding a query cursor on that URI is therefore prompted to re-query after
 * each update.
 */
package org.kp.m.commons.provider.locations;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import org.kp.m.commons.provider.BaseContentProvider;

public class DepartmentCategoryProvider extends BaseContentProvider {
  /**
   * Static and shared, populated once in the static initializer below.
   */
  public static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

  // UriMatcher stuff
  private static final int BASE_ROOT = 1;

  static {
    // Registers the single departmentCategory path. Every other path maps to NO_MATCH.
    uriMatcher.addURI(DepartmentCategoryContract.authority, "departmentCategory", BASE_ROOT);
  }

  /**
   * BulkInsert should not happen.
   */
  @Override
  public int bulkInsert(Uri uri, ContentValues[] values) {
    getKaiserDeviceLog().w("DepartmentCategoryProvider", "bulk insert attempted.  Not allowed!");
    return 0;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public String getType(Uri uri) {
    // Only the registered path yields a MIME type. Anything else throws IllegalArgumentException.
    switch (uriMatcher.match(uri)) {
      case BASE_ROOT:
        return "vnd.android.cursor.dir/vnd.kaiserpermanente.departmentCategory";
      default:
        throw new IllegalArgumentException("Unknown authorization type: " + uri);
    }
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    getKaiserDeviceLog().w("DepartmentCategoryProvider", "tried to insert.  Not allowed!");
    return null;
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(
          Uri uri,
          String[] projection,
          String selection,
          String[] selectionArgs,
          String sortOrder) {
    // The URI is not matched here, so any URI sent to this provider queries departmentCategory.
    SQLiteDatabase db = getLocationsDatabaseHelper().getReadableDatabase();
    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

    qb.setTables("departmentCategory");
    getKaiserDeviceLog().v("DepartmentCategoryProvider", "No task to spool off, so just open cursor.");
    Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);

    // Lets a later update on the same URI signal this cursor through its notifyChange call.
    c.setNotificationUri(getContext().getContentResolver(), uri);
    return c;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    int count;
    SQLiteDatabase db = getLocationsDatabaseHelper().getWritableDatabase();

    // An unknown URI throws before the database is written or anyone is notified.
    switch (uriMatcher.match(uri)) {
      case BASE_ROOT:
        count = db.update("departmentCategory", values, selection, selectionArgs);
        break;
      default:
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    // Runs after every successful update call, including ones that changed 0 rows.
    getContext().getContentResolver().notifyChange(uri, null);
    return count;
  }
}
