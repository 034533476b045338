/*
 * Room-style DAO implementation that stores and reads arrival-permission state rows (guid,
 * timeStamp, noOfVisits) in ArrivalPermissionUsersState. Writes go through an
 * EntityInsertionAdapter whose bind order must match the column order in its INSERT statement. The
 * write runs inside a database transaction when the returned Completable is subscribed. Reads
 * build a one-parameter query up front and run it lazily through RxRoom. An empty result becomes
 * an error instead of a value.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.kp.m.dashboard.dynamiccaregaps.repository.local.model.DynamicCareGapsArrivalPermissionUserState;

public final class ArrivalPermissionDaoImpl implements ArrivalPermissionDao {
    /**
     * Shared database handle; both the insert transaction and the read query run against it.
     */
    public final RoomDatabase __db;
    /**
     * Reusable adapter that compiles the INSERT once and binds each entity into it.
     */
    public final EntityInsertionAdapter<DynamicCareGapsArrivalPermissionUserState> __insertionAdapterOfDynamicCareGapsArrivalPermissionUserState;

    public ArrivalPermissionDaoImpl(@NonNull RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDynamicCareGapsArrivalPermissionUserState = new EntityInsertionAdapter<DynamicCareGapsArrivalPermissionUserState>(roomDatabase) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable DynamicCareGapsArrivalPermissionUserState dynamicCareGapsArrivalPermissionUserState) {
                // A null guid is bound as SQL NULL in position 1; calling bindString with null is
                // not used.
                if (dynamicCareGapsArrivalPermissionUserState.getGuid() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, dynamicCareGapsArrivalPermissionUserState.getGuid());
                }
                // Positions 2 and 3 line up with `timeStamp` and `noOfVisits` in createQuery;
                // changing either side alone would store values in the wrong columns.
                supportSQLiteStatement.bindLong(2, dynamicCareGapsArrivalPermissionUserState.getTimeStamp());
                supportSQLiteStatement.bindLong(3, dynamicCareGapsArrivalPermissionUserState.getNoOfVisits());
            }

            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE matches onConflict = REPLACE on the interface method.
                return "INSERT OR REPLACE INTO `ArrivalPermissionUsersState` (`guid`,`timeStamp`,`noOfVisits`) VALUES (?,?,?)";
            }
        };
    }

    /**
     * Empty list: the entity's columns (String, long, int) need no type converters.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Single<DynamicCareGapsArrivalPermissionUserState> getArrivalPermissionCurrentUserState(String guid) {
        // The second argument reserves one bind slot for the single ? placeholder.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ArrivalPermissionUsersState WHERE guid = ? LIMIT 1", 1);
        // In SQL, guid = NULL never matches a row, so a null guid always ends in
        // EmptyResultSetException.
        if (guid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, guid);
        }
        // The query runs only when the Single is subscribed, not when this method returns.
        return RxRoom.createSingle(new Callable<DynamicCareGapsArrivalPermissionUserState>() {
            @Override
            @Nullable
            public DynamicCareGapsArrivalPermissionUserState call() throws Exception {
                DynamicCareGapsArrivalPermissionUserState dynamicCareGapsArrivalPermissionUserState = null;
                // The last two arguments request no cancellation signal and no cursor copy.
                Cursor query = DBUtil.query(ArrivalPermissionDaoImpl.this.__db, acquire, false, null);
                try {
                    // Column lookup by name throws if the table lacks a column, so schema drift
                    // fails loudly rather than reading the wrong index.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "guid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "noOfVisits");
                    // moveToFirst is false for zero rows, leaving the result null.
                    if (query.moveToFirst()) {
                        // Only guid is null-checked; timeStamp is read as long and noOfVisits as
                        // int, matching the bind calls above.
                        dynamicCareGapsArrivalPermissionUserState = new DynamicCareGapsArrivalPermissionUserState(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3));
                    }
                    if (dynamicCareGapsArrivalPermissionUserState != null) {
                        return dynamicCareGapsArrivalPermissionUserState;
                    }
                    // A Single cannot emit null, so a missing row surfaces as an onError with the
                    // SQL text in the message.
                    throw new EmptyResultSetException("Query returned empty result set: " + acquire.getSql());
                } finally {
                    // Closing in finally frees the cursor on both the success and the exception
                    // path.
                    query.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the acquired query object to Room's pool once the callable is
                // garbage-collected.
                acquire.release();
            }
        });
    }

    @Override
    public Completable insertArrivalPermissionUserState(final DynamicCareGapsArrivalPermissionUserState dynamicCareGapsArrivalPermissionUserState) {
        // fromCallable defers the insert until subscription; each subscription repeats the insert.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                ArrivalPermissionDaoImpl.this.__db.beginTransaction();
                try {
                    ArrivalPermissionDaoImpl.this.__insertionAdapterOfDynamicCareGapsArrivalPermissionUserState.insert(dynamicCareGapsArrivalPermissionUserState);
                    // Without this flag endTransaction rolls the insert back, so it must come
                    // after insert succeeds.
                    ArrivalPermissionDaoImpl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    // Runs even when insert throws, so the transaction is never left open.
                    ArrivalPermissionDaoImpl.this.__db.endTransaction();
                }
            }
        });
    }
}
