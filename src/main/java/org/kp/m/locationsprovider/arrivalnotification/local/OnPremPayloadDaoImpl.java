/*
 * Implements OnPremPayloadDao directly on a RoomDatabase with three pieces: an insert-or-replace
 * adapter writes an OnPremPayload row, a shared DELETE statement empties the table, and a SELECT
 * reads back the first row. Each method returns an RxJava Completable or Maybe whose callable runs
 * only when subscribed and runs again on every subscription. The database work therefore happens
 * on whatever scheduler the caller subscribes on. Both writes run inside a transaction that is
 * ended in a finally block.
 */
package org.kp.m.locationsprovider.arrivalnotification.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.kp.m.locationsprovider.arrivalnotification.local.model.OnPremPayload;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OnPremPayloadDaoImpl implements OnPremPayloadDao {
    private final RoomDatabase __db;

    // Binds an OnPremPayload into the INSERT OR REPLACE statement, so a row with the same
    // facilityID is overwritten rather than raising a conflict.
    private final EntityInsertionAdapter<OnPremPayload> __insertionAdapterOfOnPremPayload;

    // A reusable compiled DELETE statement; each use must pair acquire with release.
    private final SharedSQLiteStatement __preparedStmtOfClearOnPremStatus;

    public OnPremPayloadDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOnPremPayload = new EntityInsertionAdapter<OnPremPayload>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `OnPremPayloadTable` (`facilityID`,`whenItCached`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, OnPremPayload value) {
                // Bind indexes are 1-based and follow the column order in createQuery: index 1 is
                // facilityID and index 2 is whenItCached.
                stmt.bindLong(1, value.getFacilityID());
                stmt.bindLong(2, value.getWhenItCached());
            }
        };
        this.__preparedStmtOfClearOnPremStatus = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE from OnPremPayloadTable";
                return _query;
            }
        };
    }

    @Override
    public Completable updateOnPremStatus(final OnPremPayload onPremStatus) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the insert back. The table stays unchanged and the Completable errors.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfOnPremPayload.insert(onPremStatus);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable clearOnPremStatus() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearOnPremStatus.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return null;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Released in the outer finally, so the shared statement is returned even when
                    // the delete or the transaction throws.
                    __preparedStmtOfClearOnPremStatus.release(_stmt);
                }
            }
        });
    }

    @Override
    public Maybe<OnPremPayload> getOnPremPayload() {
        final String _sql = "SELECT * FROM OnPremPayloadTable";
        // The query object is acquired when getOnPremPayload is called, not on subscription. It is
        // released only from the callable's finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<OnPremPayload>() {
            @Override
            @Nullable
            public OnPremPayload call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Looking up a column by name throws if the table lacks facilityID or
                    // whenItCached.
                    final int _cursorIndexOfFacilityID = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityID");
                    final int _cursorIndexOfWhenItCached = CursorUtil.getColumnIndexOrThrow(_cursor, "whenItCached");
                    final OnPremPayload _result;
                    // Only the first row is read, so with several facilities stored the others are
                    // ignored. An empty table yields null, which makes the Maybe complete without
                    // a value.
                    if(_cursor.moveToFirst()) {
                        final int _tmpFacilityID;
                        _tmpFacilityID = _cursor.getInt(_cursorIndexOfFacilityID);
                        final long _tmpWhenItCached;
                        _tmpWhenItCached = _cursor.getLong(_cursorIndexOfWhenItCached);
                        _result = new OnPremPayload(_tmpFacilityID,_tmpWhenItCached);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Both columns are primitive, so no type converters are listed.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
