/*
 * Content provider that maps URI match codes onto the messages, messages_user_info and
 * message_attributes tables. It encrypts values and selection arguments before they reach SQLite
 * and decrypts query cursors on the way out. Every database access runs inside
 * KPDatabaseHelper.lock. insert and update notify observers of the URI, which query registers on
 * its cursor. insert works as an upsert keyed on each table's identifying columns, and bulkInsert
 * wraps a series of those upserts in one transaction. Reads for match code 1 go to messages_view
 * instead of the messages table.
 */
package org.kp.m.messages.data.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.commons.provider.BaseContentProvider;
import org.kp.m.commons.provider.KPDatabaseHelper;
import org.kp.m.commons.provider.MessagesContract;
import org.kp.m.commons.util.SqlUtils;

public class MessagesProvider extends BaseContentProvider {

    /**
     * Filled once by the static block below and consulted by the provider methods to choose a
     * table or MIME type.
     */
    public static UriMatcher uriMatcher;

    // Match codes: 1 messages (also messages/body), 2 user info, 3 message attributes
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(MessagesContract.authority, "messages", 1);
        // messages/body shares code 1 with messages, so it reaches the same table and, for
        // queries, the same view.
        uriMatcher.addURI(MessagesContract.authority, "messages/body", 1);
        uriMatcher.addURI(MessagesContract.authority, "message_attributes", 3);
        uriMatcher.addURI(MessagesContract.authority, "messages_user_info", 2);
    }

    @Override
    public int delete(Uri uri, @Nullable String where, @Nullable String[] whereArgs) {

        String tableName;
        // Rejects unknown URIs before any encryption work is done.
        switch (uriMatcher.match(uri)) {
            case 1:
            case 2:
            case 3:
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // A non-null but empty encrypted argument array deletes nothing and returns 0. A null
        // result still proceeds, deleting with the where clause alone.
        if (null != encryptWhereArgs(whereArgs) && encryptWhereArgs(whereArgs).length == 0) {
            return 0;
        }

        switch (uriMatcher.match(uri)) {
            case 1:
                tableName = "messages";
                break;
            case 3:
                tableName = "message_attributes";
                break;
            case 2:
                tableName = "messages_user_info";
                break;
            case 4:
                tableName = "messages";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Holding the shared lock keeps this delete from interleaving with the other provider
        // operations that take it.
        synchronized (KPDatabaseHelper.lock) {
            return getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase().delete(tableName, where, encryptWhereArgs(whereArgs));
        }
    }

    @Override
    public String getType(Uri uri) {
        // Each known match code yields a directory MIME type; any other URI throws.
        switch (uriMatcher.match(uri)) {
            case 1:
                return "vnd.android.cursor.dir/vnd.samplehealth.messages";

            case 2:
                return "vnd.android.cursor.dir/vnd.samplehealth.messages_user_info";

            case 3:
                return "vnd.android.cursor.dir/vnd.samplehealth.message_attributes";

            case 4:
                return "vnd.android.cursor.dir/vnd.samplehealth.messages";
        }
        throw new IllegalArgumentException("Unknown authorization type: " + uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        ContentValues values;
        switch (uriMatcher.match(uri)) {
            case 1:
            case 3:
            case 2:
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Works on a copy, so the caller's ContentValues object is never what encryptContentValues
        // receives; a null argument becomes an empty set.
        values = (null != contentValues) ? new ContentValues(contentValues) : new ContentValues();
        values = encryptContentValues(values);
        String where = null;
        String tableName = null;
        String[] selectArgs = null;
        // A null or empty result writes nothing but still returns the URI, which bulkInsert counts
        // as committed.
        if (null == values || values.size() == 0)
            return uri;
        switch (uriMatcher.match(uri)) {
            case 3:
                tableName = "message_attributes";
                where = "message_id=? AND key=? AND value=?";
                // The key arguments come from the already encrypted values, so the lookup compares
                // the same form that the update and insert below write.
                selectArgs = new String[]{values.getAsString("message_id"),
                        values.getAsString("key"),
                        values.getAsString("value")};
                break;
            case 2:
                tableName = "messages_user_info";
                where = "user_id=? AND relationship_id=? AND system_id=?";
                selectArgs = new String[]{values.getAsString("user_id"),
                        values.getAsString("relationship_id"),
                        values.getAsString("system_id")};
                break;
            case 1:
                tableName = "messages";
                where = "message_id=? AND rel_id=?";
                selectArgs = new String[]{
                        values.getAsString("message_id"),
                        values.getAsString("rel_id")};
                break;
            case 4:
                tableName = "messages";
                where = "message_id=? AND rel_id=?";
                selectArgs = new String[]{values.getAsString("message_id"),
                        values.getAsString("rel_id")};
                // Only the message body is written for this match
                ContentValues contentValues1 = new ContentValues();
                contentValues1.put("message_body",
                        values.getAsString("message_body"));
                values = contentValues1;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        synchronized (KPDatabaseHelper.lock) {
            SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
            // Upsert: rows matching the key columns are updated first, and a new row is inserted
            // only when no row was updated. For example, sending a message again with an existing
            // message_id and rel_id replaces its columns instead of adding a duplicate row.
            long update = db.update(tableName, values, where, selectArgs);

            if (update == 0)
                db.insert(tableName, null, values);

            // Notifies inside the lock after either write path, so observers of cursors registered
            // by query learn of the change.
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return uri;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, String sortOrder) {
        // Returns null, before any URI check, when encryption yields an empty non-null argument
        // array.
        if (null != encryptWhereArgs(selectionArgs) && encryptWhereArgs(selectionArgs).length == 0) {
            return null;
        }

        synchronized (KPDatabaseHelper.lock) {

            SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getReadableDatabase();
            SQLiteQueryBuilder qB = new SQLiteQueryBuilder();

            // Code 1 reads from messages_view; other codes resolve through getTableName, which
            // throws on an unknown URI.
            if (uriMatcher.match(uri) == 1) {
                qB.setTables("messages_view");

            } else {
                qB.setTables(getTableName(uri));
            }

            Cursor cursor = qB.query(db, projection, selection, encryptWhereArgs(selectionArgs), null, null, sortOrder);
            // Decrypts the returned columns, then registers the URI so later insert or update
            // calls on it notify this cursor's observers.
            cursor = decryptCursor(cursor);
            cursor.setNotificationUri(getContext().getContentResolver(), uri);

            return cursor;
        }
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, @Nullable String where, @Nullable String[] whereArgs) {
        String tableName;
        // As in delete, an empty non-null encrypted argument array short-circuits to 0 rows, here
        // before the URI is checked.
        if (null != encryptWhereArgs(whereArgs) && encryptWhereArgs(whereArgs).length == 0) {
            return 0;
        }

        switch (uriMatcher.match(uri)) {
            case 1:
                tableName = "messages";
                break;
            case 3:
                tableName = "message_attributes";
                break;
            case 2:
                tableName = "messages_user_info";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        ContentValues values = encryptContentValues(contentValues);
        synchronized (KPDatabaseHelper.lock) {
            int updateCount = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase().update(tableName, values, where, encryptWhereArgs(whereArgs));
            // Observers are notified even when updateCount is 0.
            getContext().getContentResolver().notifyChange(uri, null);
            return updateCount;
        }
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        // Counts each insert call that returns a non-null URI. insert hands back the URI it was
        // given, so with a non-null URI every completed call counts, including empty value sets
        // that it skips.
        int valuesCommitted = 0;
        synchronized (KPDatabaseHelper.lock) {
            final SQLiteDatabase db = getDatabaseHelper(getKaiserDeviceLog()).getWritableDatabase();
            // Opens a transaction around the per-row insert calls; each insert's synchronized
            // block re-enters the lock this thread already holds.
            db.beginTransaction();
            try {
                for (ContentValues cv : values) {
                    Uri newUri = insert(uri, cv);
                    if (null != newUri) {
                        valuesCommitted++;
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception anyException) {
                getKaiserDeviceLog().w("Messages:MessagesProvider", "bulkInsert: error inserting, error = " + anyException.getMessage());
                valuesCommitted = 0;
            } finally {
                db.endTransaction();
            }
            return valuesCommitted;
        }
    }

    /**
     * Maps a URI to its base table; unlike query, code 1 yields the messages table rather than the
     * view.
     */
    public final String getTableName(Uri uri) {

        switch (uriMatcher.match(uri)) {
            case 1:
            case 4:
                return "messages";

            case 2:
                return "messages_user_info";

            case 3:
                return "message_attributes";

            default:
                break;
        }

        throw new IllegalArgumentException("Unknown uri: " + uri);
    }

}
