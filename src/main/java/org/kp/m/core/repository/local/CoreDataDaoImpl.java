/*
 * Implements the cross-region queries on top of a RoomDatabase. The constructor prepares two
 * reusable pieces: an insertion adapter that binds one entity to a parameterised INSERT OR
 * REPLACE, and a shared DELETE statement. Each public method wraps its SQL in a Callable inside an
 * RxJava Single or Completable, so no database work happens until a subscriber runs it. Reads walk
 * a cursor and close it in a finally block. Writes run inside a transaction that commits only when
 * setTransactionSuccessful is reached.
 */
package org.kp.m.core.repository.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.kp.m.core.repository.local.model.CrossRegionData;

public final class CoreDataDaoImpl implements CoreDataDao {
    /**
     * The database every method runs against; it also owns the transaction calls used by the
     * writes.
     */
    public final RoomDatabase __db;
    /**
     * Built once and reused for every insert call; bind must follow the column order of its query.
     */
    public final EntityInsertionAdapter<CrossRegionData> __insertionAdapterOfCrossRegionData;
    /**
     * One compiled DELETE shared across calls; each acquire must be paired with a release so it
     * can be handed out again.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllCrossRegionData;

    public CoreDataDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCrossRegionData = new EntityInsertionAdapter<CrossRegionData>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholders run guId, role, areaofCare, orderOfPrecedence, isCurrentRegion, and
                // bind fills indexes 1 to 5 in that same order.
                return "INSERT OR REPLACE INTO `CrossRegionData` (`guId`,`role`,`areaofCare`,`orderOfPrecedence`,`isCurrentRegion`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                                    @Nullable final CrossRegionData value) {
                // Each string field binds SQL NULL when its getter returns null, otherwise its
                // text.
                if (value.getGuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGuid());
                }
                if (value.getRole() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRole());
                }
                if (value.getAreaOfCare() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAreaOfCare());
                }
                stmt.bindLong(4, value.getOrderOfPrecedence());
                // SQLite has no boolean column type, so the flag is stored as 1 for true and 0 for
                // false.
                final int _tmp = value.isCurrentRegion() ? 1 : 0;
                stmt.bindLong(5, _tmp);
            }
        };
        // Same SQL as the delete annotation, kept as a shared statement so its compiled form is
        // reused.
        this.__preparedStmtOfDeleteAllCrossRegionData = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM CrossRegionData";
                return _query;
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, and CoreDatabase_Impl reports this empty list for the
        // DAO.
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public Single<List<CrossRegionData>> getAllCrossRegionData() {
        final String _sql = "SELECT * FROM CrossRegionData";
        // Borrowed from a pool with zero arguments and released in finalize below, not after each
        // run, so the Single can be subscribed to more than once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<CrossRegionData>>() {
            @Override
            @Nullable
            public List<CrossRegionData> call() throws Exception {
                // Runs without a cancellation signal; the try block closes the cursor even when
                // mapping throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so column order in SELECT * does not matter;
                    // a missing column throws IllegalArgumentException.
                    final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guId");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfAreaOfCare = CursorUtil.getColumnIndexOrThrow(_cursor, "areaofCare");
                    final int _cursorIndexOfOrderOfPrecedence = CursorUtil.getColumnIndexOrThrow(_cursor, "orderOfPrecedence");
                    final int _cursorIndexOfIsCurrentRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentRegion");
                    // Sized to the row count up front; an empty table yields an empty list, never
                    // null.
                    final List<CrossRegionData> _result = new ArrayList<CrossRegionData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CrossRegionData _item;
                        final String _tmpGuid;
                        // Text columns read as null when the stored value is NULL, otherwise as a
                        // string.
                        if (_cursor.isNull(_cursorIndexOfGuid)) {
                            _tmpGuid = null;
                        } else {
                            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                        }
                        final String _tmpRole;
                        if (_cursor.isNull(_cursorIndexOfRole)) {
                            _tmpRole = null;
                        } else {
                            _tmpRole = _cursor.getString(_cursorIndexOfRole);
                        }
                        final String _tmpAreaOfCare;
                        if (_cursor.isNull(_cursorIndexOfAreaOfCare)) {
                            _tmpAreaOfCare = null;
                        } else {
                            _tmpAreaOfCare = _cursor.getString(_cursorIndexOfAreaOfCare);
                        }
                        final int _tmpOrderOfPrecedence;
                        _tmpOrderOfPrecedence = _cursor.getInt(_cursorIndexOfOrderOfPrecedence);
                        final boolean _tmpIsCurrentRegion;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsCurrentRegion);
                        // Example: a stored 1 becomes true and 0 becomes false; any other non-zero
                        // value also becomes true.
                        _tmpIsCurrentRegion = _tmp != 0;
                        _item = new CrossRegionData(_tmpGuid,_tmpRole,_tmpAreaOfCare,_tmpOrderOfPrecedence,_tmpIsCurrentRegion);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query when this Callable is garbage collected, so the query
                // lives as long as the Single.
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> deleteAllCrossRegionData() {
        // Deferred: the delete runs on each subscription and removes whatever rows exist at that
        // moment.
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                // Paired with release in the outer finally, which runs even when the transaction
                // throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCrossRegionData
                        .acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // The result is the number of rows removed, for example 3 for a table
                        // holding three rows and 0 for an empty one.
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Commits if setTransactionSuccessful ran, otherwise rolls the delete
                        // back.
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllCrossRegionData.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<Integer> doesThisRegionExistInCrossRegionData(final String regionCode) {
        final String _sql = "SELECT COUNT(*) FROM CrossRegionData WHERE areaofCare  == ?";
        // One argument slot; the region code is bound here, when the Single is built, not at
        // subscription time.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null code binds SQL NULL, and `areaofCare == NULL` never matches, so the count comes
        // back 0.
        if (regionCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, regionCode);
        }
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) yields one row, so the null paths apply only if the cursor has no
                    // row or a NULL value.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // A Single cannot emit null, so a missing value surfaces as
                        // EmptyResultSetException instead.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Completable insertAllCrossRegionData(final List<CrossRegionData> crossRegionDataList) {
        // Deferred: nothing is inserted until the Completable is subscribed.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                // One transaction for the whole list: either every row is written or, on an
                // exception, none are.
                __db.beginTransaction();
                try {
                    // Each element is bound and executed in turn, and a row whose guId already
                    // exists replaces the old row. An empty list commits without writing anything.
                    __insertionAdapterOfCrossRegionData.insert(crossRegionDataList);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }
}
