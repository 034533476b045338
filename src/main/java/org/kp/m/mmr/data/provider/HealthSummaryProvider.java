/*
 * Exposes allergy, allergic-reaction, immunization, health-condition, reminder and reminder-date
 * tables through the Android content-provider interface. One shared UriMatcher routes each Uri to
 * a table name. Each database operation gets its database from the inherited getDatabaseHelper.
 * delete, insert and query pass selection arguments or values through inherited encrypt helpers,
 * and query results go back through decryptCursor. insert works as an upsert keyed on entitlement
 * and name (or on reminder key and date), and bulkInsert repeats it inside one transaction. insert
 * and update notify observers of the Uri, which query registers on the cursor it returns.
 */
package org.kp.m.mmr.data.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

import org.kp.m.commons.provider.BaseContentProvider;
import org.kp.m.commons.util.StringUtil2;

public class HealthSummaryProvider extends BaseContentProvider {
    /**
     * Used as the log tag when query rejects an unsupported Uri.
     */
    public static final String CLASS_NAME = HealthSummaryProvider.class.getCanonicalName();

    //content provider query URI matching
    public static final int ALLERGIES = 1;
    public static final int ALLERGIES_ID = 2;
    public static final int IMMUNIZATIONS = 3;
    public static final int IMMUNIZATIONS_ID = 4;
    public static final int CONDITIONS = 5;
    public static final int CONDITIONS_ID = 6;
    public static final int REMINDERS = 7;
    public static final int REMINDERS_ID = 8;
    public static final int REACTIONS = 9;
    public static final int REACTIONS_ID = 10;
    public static final int REMINDER_DATES = 13;
    public static final int REMINDER_DATES_ID = 14;

    /**
     * Maps Uris under MMRProviderContract.AUTHORITY to the codes above. Each table has a
     * collection path and a path ending in '#', which matches only a numeric segment such as
     * allergies/12. Unregistered paths match UriMatcher.NO_MATCH and reach each method's default
     * branch.
     */
    public static final UriMatcher URI_MATCHER;

    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        String authority = MMRProviderContract.AUTHORITY;
        URI_MATCHER.addURI(authority, "allergies", ALLERGIES);
        URI_MATCHER.addURI(authority, "allergies/#", ALLERGIES_ID);
        URI_MATCHER.addURI(authority, "allergicreactions", REACTIONS);
        URI_MATCHER.addURI(authority, "allergicreactions/#", REACTIONS_ID);
        URI_MATCHER.addURI(authority, "immunizations", IMMUNIZATIONS);
        URI_MATCHER.addURI(authority, "immunizations/#", IMMUNIZATIONS_ID);
        URI_MATCHER.addURI(authority, "healthconditions", CONDITIONS);
        URI_MATCHER.addURI(authority, "healthconditions/#", CONDITIONS_ID);
        URI_MATCHER.addURI(authority, "healthreminders", REMINDERS);
        URI_MATCHER.addURI(authority, "healthreminders/#", REMINDERS_ID);
        URI_MATCHER.addURI(authority, "healthreminderdates", REMINDER_DATES);
        URI_MATCHER.addURI(authority, "healthreminderdates/#", REMINDER_DATES_ID);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        // A non-null but empty result from encryptWhereArgs ends the delete with zero rows before
        // the database is opened; a null result goes on.
        String[] encArgs = encryptWhereArgs(selectionArgs);

        if (encArgs != null && encArgs.length == 0) {
            return 0;
        }

        SQLiteDatabase kaiserDatabase = getDatabaseHelper(getKaiserDeviceLog()).getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        int rowsDeleted;

        // Only the condition and allergy collection Uris can delete. Every other code, including
        // the single-row ones, closes the database and throws.
        switch (URI_MATCHER.match(uri)) {
            case CONDITIONS:
                qb.setTables("healthconditions");
                // Arguments are encrypted again here with a one-entry true flag array, and it is
                // that result, not encArgs, that reaches SQLite.
                rowsDeleted = kaiserDatabase.delete("healthconditions", selection, encryptWhereArgs(selectionArgs, new boolean[]{true}));
                break;
            case ALLERGIES:
                qb.setTables("allergies");
                rowsDeleted = kaiserDatabase.delete("allergies", selection, encryptWhereArgs(selectionArgs, new boolean[]{true}));
                break;
            default:
                kaiserDatabase.close();
                throw new IllegalArgumentException("Unknown Uri: " + uri);
        }
        return rowsDeleted;
    }

    @Override
    public String getType(Uri uri) {
        String type;

        // Allergy and allergic-reaction Uris share the allergy MIME types. Collection codes give
        // the vnd.android.cursor.dir form and '#' codes give the item form. Reminder-date codes
        // are not listed and reach the default, which throws.
        switch (URI_MATCHER.match(uri)) {
            case ALLERGIES:
            case REACTIONS:
                type = "vnd.android.cursor.dir/vnd.examplehealth.allergy";
                break;

            case ALLERGIES_ID:
            case REACTIONS_ID:
                type = "vnd.android.cursor.item/vnd.examplehealth.allergy";
                break;

            case IMMUNIZATIONS:
                type = "vnd.android.cursor.dir/vnd.examplehealth.immunization";
                break;

            case IMMUNIZATIONS_ID:
                type = "vnd.android.cursor.item/vnd.examplehealth.immunization";
                break;

            case CONDITIONS:
                type = "vnd.android.cursor.dir/vnd.examplehealth.healthcondition";
                break;

            case CONDITIONS_ID:
                type = "vnd.android.cursor.item/vnd.examplehealth.healthcondition";
                break;

            case REMINDERS:
                type = "vnd.android.cursor.dir/vnd.examplehealth.healthreminder";
                break;

            case REMINDERS_ID:
                type = "vnd.android.cursor.item/vnd.examplehealth.healthreminder";
                break;

            default:
                throw new IllegalArgumentException("Unknown authorization type: " + uri);
        }

        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // Works on a copy, so the steps below never touch the caller's object; null becomes an
        // empty set.
        if (values != null) {
            values = new ContentValues(values);
        } else {
            values = new ContentValues();
        }

        // If encryption yields null or no columns, nothing is written and the Uri comes back
        // without an id appended.
        values = encryptContentValues(values);
        if (values == null || values.size() == 0) {
            return uri;
        }

        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
        long rowId = 0;
        String tableName = "";
        String strSelection = null;
        String[] strWhere = null;
        // strWhereArg[0] is the entitlement key column and strWhereArg1 is the _ID column, which
        // is the only column in projection.
        String[] strWhereArg = new String[]{"entitlement_rel_id"};
        String strWhereArg1 = BaseColumns._ID;
        String[] projection = new String[]{strWhereArg1};
        Cursor cursor;

        int type = URI_MATCHER.match(uri);

        // Each case picks the table and a natural-key selection used both to find an existing row
        // and to update it. Key values are read from the processed values, so they compare against
        // the same form that is written.
        switch (type) {
            case ALLERGIES:
                tableName = "allergies";
                strWhere = new String[]{values.getAsString("entitlement_rel_id"), values.getAsString("name")};
                strSelection = strWhereArg[0] + "=?" + " AND " + "name" + "=?";

                // For allergies and immunizations an existing row's _ID is looked up first. rowId
                // is later overwritten by the insert result, or by the re-query when it finds a
                // row.
                cursor = db.query("allergies", projection, strSelection, strWhere, null, null, null);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    rowId = Long.parseLong(cursor.getString(cursor.getColumnIndex(strWhereArg1)));
                }
                cursor.close();
                break;
            case IMMUNIZATIONS:
                tableName = "immunizations";

                strWhere = new String[]{values.getAsString("entitlement_rel_id"), values.getAsString("name")};
                strSelection = strWhereArg[0] + "=?" + " AND " + "name" + "=?";

                // When dates is supplied it joins the key, so the same immunization with a
                // different dates value becomes a separate row; without it, name alone within the
                // entitlement matches.
                if(values.containsKey("dates")) {
                    strSelection = strSelection + " AND " + "dates" + "=?";
                    strWhere = new String[]{values.getAsString("entitlement_rel_id"), values.getAsString("name"), values.getAsString("dates")};
                }

                cursor = db.query("immunizations", projection, strSelection, strWhere, null, null, null);

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    rowId = Long.parseLong(cursor.getString(cursor.getColumnIndex(strWhereArg1)));
                }
                cursor.close();
                break;
            case REMINDERS:
                strWhere = new String[]{values.getAsString("entitlement_rel_id"), values.getAsString("name")};

                tableName = "healthreminders";
                strSelection = strWhereArg[0] + "=?" + " AND " + "name" + "=?";
                break;
            case CONDITIONS:
                strWhere = new String[]{values.getAsString("entitlement_rel_id"), values.getAsString("name")};
                tableName = "healthconditions";
                strSelection = strWhereArg[0] + "=?" + " AND " + "name" + "=?";
                break;
            case REMINDER_DATES:
                // Reminder dates are keyed on the parent reminder key and the date instead of
                // entitlement and name.
                strWhere = new String[]{values.getAsString("reminder_foreign_key"), values.getAsString("reminder_date")};
                tableName = "healthreminderdates";
                strSelection = "reminder_foreign_key" + "=? AND " + "reminder_date" + "=?";
                break;
            case ALLERGIES_ID:
            case REMINDER_DATES_ID:
                // No table or selection is set up for these URIs
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Update a matching row first; insert only when nothing was updated
        if (0L == db.update(tableName, values, strSelection, strWhere)) {

            // For example, values with entitlement_rel_id 7 and name X first update every row
            // matching 7 and X. Only when none matches does this insert run. Its return, the new
            // row id or -1 if SQLite rejects the row, is appended as-is.
            rowId = db.insert(tableName, null, values);
            getContext().getContentResolver().notifyChange(uri, null);
            return ContentUris.withAppendedId(uri, rowId);

        } else {
            // After an update the key is queried again and the first matching _ID is returned, so
            // callers get a row id either way. With several matching rows, only the first is
            // reported.
            cursor = db.query(tableName, projection, strSelection, strWhere, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                rowId = Long.parseLong(cursor.getString(cursor.getColumnIndex(strWhereArg1)));
            }
            cursor.close();
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {

        int numInserted = 0;

        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
        db.beginTransaction();
        try {
            // Each element goes through the full single-row insert, so bulk rows get the same
            // encryption and upsert-by-key handling.
            for (ContentValues cv : values) {
                Uri newUri = insert(uri, cv);
                // insert returns a non-null Uri on every path that does not throw, including the
                // early return for empty values. The count is therefore elements processed rather
                // than rows created.
                if (newUri != null) {
                    numInserted++;
                }
            }
            // Reached only if no insert threw. endTransaction in finally runs either way, and
            // without this mark the transaction is not committed.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return numInserted;
    }

    /**
     * Adds an _id placeholder to the caller's selection: 'name = ?' becomes 'name = ? AND _id= ?',
     * and a selection StringUtil2 reports empty becomes '_id= ?'. Callers supply the id value
     * through insertWhereArgument.
     */
    public final String appendIdSelection(String selection) {
        if (StringUtil2.isNotEmpty(selection)) {
            selection = selection + " AND " + BaseColumns._ID + "= ?";
        } else {
            selection = BaseColumns._ID + "= ?";
        }
        return selection;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        String[] encArgs = encryptWhereArgs(selectionArgs);
        // Stays null except for REMINDER_DATES, which passes a one-entry false flag array to
        // encryptWhereArgs along with the final arguments.
        boolean[] encryptFlags = null;

        // A non-null empty encryption result makes query return null instead of a cursor, so
        // callers must handle null.
        if (encArgs != null && encArgs.length == 0) {
            return null;
        }
        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        switch (URI_MATCHER.match(uri)) {
            case ALLERGIES:
                qb.setTables("allergies");
                break;
            case IMMUNIZATIONS:
                qb.setTables("immunizations");
                break;
            case CONDITIONS:
                qb.setTables("healthconditions");
                break;
            case CONDITIONS_ID: {
                // parseId reads the last path segment, for healthconditions/12 the value 12. That
                // value is added as an argument, while appendIdSelection adds the matching _id
                // placeholder.
                long rowId = ContentUris.parseId(uri);
                qb.setTables("healthconditions");
                selectionArgs = insertWhereArgument(selectionArgs, rowId + "");
                selection = appendIdSelection(selection);
                break;
            }
            case ALLERGIES_ID: {
                long rowId = ContentUris.parseId(uri);
                qb.setTables("allergies");
                selectionArgs = insertWhereArgument(selectionArgs, rowId + "");
                selection = appendIdSelection(selection);
                break;
            }
            case IMMUNIZATIONS_ID: {
                long rowId = ContentUris.parseId(uri);
                qb.setTables("immunizations");
                selectionArgs = insertWhereArgument(selectionArgs, rowId + "");
                selection = appendIdSelection(selection);
                break;
            }
            case REMINDERS:
                qb.setTables("healthreminders");
                break;
            case REMINDERS_ID: {
                long rowId = ContentUris.parseId(uri);
                qb.setTables("healthreminders");
                selectionArgs = insertWhereArgument(selectionArgs, rowId + "");
                selection = appendIdSelection(selection);
                break;
            }
            case REMINDER_DATES_ID: {
                long rowId = ContentUris.parseId(uri);
                qb.setTables("healthreminderdates");
                selectionArgs = insertWhereArgument(selectionArgs, rowId + "");
                // Here the Uri's number is matched against reminder_foreign_key, not _id, so
                // healthreminderdates/5 returns the date rows whose reminder key is 5.
                if (StringUtil2.isNotEmpty(selection)) {
                    selection = selection + " AND " + "reminder_foreign_key" + "= ?";
                } else {
                    selection = "reminder_foreign_key" + "= ?";
                }
                break;
            }
            case REMINDER_DATES: {
                qb.setTables("healthreminderdates");
                encryptFlags = new boolean[]{false};
                break;
            }
            default:
                // The Uri is logged before the exception so the rejection is recorded even if the
                // caller swallows it.
                getKaiserDeviceLog().w(CLASS_NAME, "Unsupported uri: " + uri);
                throw new IllegalArgumentException("Unsupported uri: " + uri);

        }

        // Arguments are encrypted only now, after any id has been added, so the id value passes
        // through encryptWhereArgs together with the caller's arguments.
        Cursor encryptedCursor = qb.query(db, projection, selection,
                encryptWhereArgs(selectionArgs, encryptFlags),
                null, null, sortOrder);
        Cursor c = decryptCursor(encryptedCursor);
        // Observers of this cursor are told of changes when notifyChange is called for this Uri,
        // as insert and update do.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();

        // The encrypted arguments are used only for this early-return check; update passes the
        // caller's selectionArgs and values to SQLite as given.
        String[] encArgs = encryptWhereArgs(selectionArgs);
        if (encArgs != null && encArgs.length == 0) {
            return 0;
        }

        int rowsUpdated;
        switch (URI_MATCHER.match(uri)) {
            case ALLERGIES:
                rowsUpdated = db.update("allergies", values, selection, selectionArgs);
                break;
            case ALLERGIES_ID:
                // Path segment 1 is the number after the table name, for example '12' in
                // allergies/12. It is matched to the _id placeholder added by appendIdSelection.
                String id = uri.getPathSegments().get(1);
                selectionArgs = insertWhereArgument(selectionArgs, id);
                rowsUpdated = db.update("allergies", values, appendIdSelection(selection), selectionArgs);
                break;
            case IMMUNIZATIONS:
                rowsUpdated = db.update("immunizations", values, selection, selectionArgs);
                break;
            case IMMUNIZATIONS_ID:
                id = uri.getPathSegments().get(1);
                selectionArgs = insertWhereArgument(selectionArgs, id);
                rowsUpdated = db.update("immunizations", values, appendIdSelection(selection), selectionArgs);
                break;
            case CONDITIONS:
                rowsUpdated = db.update("healthconditions", values, selection, selectionArgs);
                break;
            case CONDITIONS_ID:
                id = uri.getPathSegments().get(1);
                selectionArgs = insertWhereArgument(selectionArgs, id);
                rowsUpdated = db.update("healthconditions", values, appendIdSelection(selection), selectionArgs);
                break;
            case REMINDERS:
                rowsUpdated = db.update("healthreminders", values, selection, selectionArgs);
                break;
            case REMINDERS_ID:
                id = uri.getPathSegments().get(1);
                selectionArgs = insertWhereArgument(selectionArgs, id);
                rowsUpdated = db.update("healthreminders", values, appendIdSelection(selection), selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers are notified after any recognised Uri, even when zero rows changed; unknown
        // Uris throw before this point.
        getContext().getContentResolver().notifyChange(uri, null);

        return rowsUpdated;
    }
}
