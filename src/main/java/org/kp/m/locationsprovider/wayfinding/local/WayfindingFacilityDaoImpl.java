/*
 * Room-style implementation of WayfindingFacilityDao over a RoomDatabase. The insert adapter and
 * the shared delete statement are built once in the constructor and reused on every call. Each
 * write is wrapped in a Completable that runs inside its own transaction, and each read builds a
 * RoomSQLiteQuery and wraps it in an RxRoom Single. Because nothing runs until subscription, a
 * caller that wants the table replaced must subscribe to clearFacilityIDs before
 * insertFacilityIDs, for example by chaining the Completables.
 */
package org.kp.m.locationsprovider.wayfinding.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.kp.m.locationsprovider.wayfinding.local.model.WayfindingFacilityModel;

public final class WayfindingFacilityDaoImpl implements WayfindingFacilityDao {
    public final RoomDatabase __db;
    public final SharedSQLiteStatement __preparedStmtOfClearFacilityIDs;
    /**
     * Binds each WayfindingFacilityModel into one INSERT OR REPLACE statement, so every row of a
     * list goes through the same prepared statement.
     */
    public final EntityInsertionAdapter __insertionAdapterOfWayfindingFacilityModel;

    public WayfindingFacilityDaoImpl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWayfindingFacilityModel = new EntityInsertionAdapter<WayfindingFacilityModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif turns a bound index of 0 into NULL, so a model whose index is 0 inserts
                // NULL into the index column; any other index, such as 5, is stored as given.
                return "INSERT OR REPLACE INTO `WayfindingFacilityID` (`index`,`facilityID`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, @Nullable WayfindingFacilityModel value) {
                stmt.bindLong(1, (long) value.getIndex());
                // A null facility ID is bound as SQL NULL, because bindString cannot take null.
                if (value.getFacilityID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFacilityID());
                }

            }
        };
        // Reusable DELETE statement: acquire hands out the compiled statement and release must
        // always return it, which is why clearFacilityIDs releases in a finally block.
        this.__preparedStmtOfClearFacilityIDs = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE from WayfindingFacilityID";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because the table holds only an integer index and a
        // string ID.
        return Collections.emptyList();
    }

    @Override
    public Completable clearFacilityIDs() {
        // fromCallable defers the delete until subscription; each subscription clears the table
        // again.
        return Completable.fromCallable(() -> {
            SupportSQLiteStatement stmt = __preparedStmtOfClearFacilityIDs.acquire();

            try {
                __db.beginTransaction();

                // setTransactionSuccessful is only reached if the delete does not throw; otherwise
                // endTransaction rolls the delete back.
                try {
                    stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
            } finally {
                __preparedStmtOfClearFacilityIDs.release(stmt);
            }

            return null;
        });
    }

    @Override
    public Single<List<String>> getWayfindingSupportedFacilities() {
        // The query is acquired when the Single is built, not when it is subscribed, and it is
        // released only when the callable is finalized.
        RoomSQLiteQuery facilityQuery = RoomSQLiteQuery.acquire("SELECT facilityID FROM WayfindingFacilityID", 0);
        return RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            public void finalize() {
                facilityQuery.release();
            }

            @Override
            @Nullable
            public List<String> call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, facilityQuery, false, null);

                List<String> facilities;
                try {
                    List<String> _result = new ArrayList<>(_cursor.getCount());

                    String _item;
                    // moveToNext drives the loop and the item is added after each pass, so an
                    // empty table gives an empty list and a NULL facilityID gives a null entry.
                    for (; _cursor.moveToNext(); _result.add(_item)) {
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                    }

                    facilities = _result;
                } finally {
                    // The cursor is closed even if reading a row throws, so a failed read does not
                    // leak it.
                    _cursor.close();
                }

                return facilities;
            }
        });
    }

    @Override
    public Single<Boolean> hasFacilities() {
        // EXISTS always produces exactly one row holding 0 or 1, so the empty-result branch below
        // is only a guard.
        RoomSQLiteQuery facilitiesExistQuery = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT facilityID FROM WayfindingFacilityID)", 0);
        return RxRoom.createSingle(new Callable<Boolean>() {
            @Override
            public void finalize() {
                facilitiesExistQuery.release();
            }

            @Override
            @Nullable
            public Boolean call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, facilitiesExistQuery, false, null);

                Boolean exists;
                try {
                    Boolean _result;
                    if (_cursor.moveToFirst()) {
                        Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }

                        boolean _tmp_1;
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            // Any nonzero value maps to true: with three stored IDs EXISTS returns
                            // 1, which gives true, and an empty table returns 0, which gives
                            // false.
                            _tmp_1 = _tmp != 0;
                            _result = _tmp_1;
                        }
                    } else {
                        _result = null;
                    }

                    // A missing row or a NULL value is reported as EmptyResultSetException, which
                    // the Single emits as an error instead of returning null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + facilitiesExistQuery.getSql());
                    }

                    exists = _result;
                } finally {
                    _cursor.close();
                }

                return exists;
            }
        });
    }

    @Override
    public Completable insertFacilityIDs(List<WayfindingFacilityModel> wayfindingFacilities) {
        // The whole list is inserted in one transaction, so if any row throws, every row from this
        // call is rolled back.
        return Completable.fromCallable(() -> {
            __db.beginTransaction();

            try {
                __insertionAdapterOfWayfindingFacilityModel.insert(wayfindingFacilities);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }

            return null;
        });
    }

    @Override
    public Single<Boolean> isWayfindingSupportedForFacility(String facilityID) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT facilityID FROM WayfindingFacilityID WHERE facilityID = ?)", 1);
        // A null ID is bound as NULL; in SQL, facilityID = NULL never matches, so the query then
        // returns 0 and the Single emits false.
        if (facilityID == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, facilityID);
        }

        // The ID is bound before createSingle, so every subscription reruns the same bound query
        // against the current table contents.
        return RxRoom.createSingle(new Callable<Boolean>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            @Nullable
            public Boolean call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);

                Boolean supported;
                try {
                    Boolean _result;
                    if (_cursor.moveToFirst()) {
                        Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }

                        boolean _tmp_1;
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _tmp_1 = _tmp != 0;
                            _result = _tmp_1;
                        }
                    } else {
                        _result = null;
                    }

                    // As in hasFacilities, only a missing or NULL row becomes an error; a normal 0
                    // or 1 becomes false or true.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }

                    supported = _result;
                } finally {
                    _cursor.close();
                }

                return supported;
            }
        });
    }
}
