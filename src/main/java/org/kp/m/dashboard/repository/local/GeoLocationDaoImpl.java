/*
 * Runs GeoLocationDao's two operations against a RoomDatabase. The constructor builds one
 * insertion adapter that binds a GeoLocationData to an INSERT OR REPLACE statement, and
 * insertVisitedRegionData writes a whole list through it in one transaction. getAllGeoLocationData
 * binds the guid at call time and, on subscription, reads each matching row into a new
 * GeoLocationData. Neither method touches the database until its Completable or Single is
 * subscribed.
 */
package org.kp.m.dashboard.repository.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.kp.m.dashboard.repository.local.model.GeoLocationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class GeoLocationDaoImpl implements GeoLocationDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<GeoLocationData> __insertionAdapter;

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // The stored columns are a long and two strings, so no type converters are needed.
        return Collections.emptyList();
    }

    public GeoLocationDaoImpl(@NonNull RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapter = new EntityInsertionAdapter<GeoLocationData>(__db2) {
            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next AUTOINCREMENT
                // ID. An id of 0 inserts a new row, while an id of 5 replaces the row whose ID is
                // 5.
                return "INSERT OR REPLACE INTO `GeoLocationData` (`ID`,`guId`,`location`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, @Nullable GeoLocationData value) {
                // Bind positions 1 to 3 follow the column list in createQuery: ID, guId, location.
                stmt.bindLong(1, value.getId());
                // The table declares both text columns NOT NULL, so a null guid or region name
                // makes the insert fail and rolls back the whole batch.
                if (value.getGuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGuid());
                }
                if (value.getRegionName() == null) {
                    stmt.bindNull(3);
                } else {
                    // The region name is stored in the location column, and reads map that column
                    // back into the same field.
                    stmt.bindString(3, value.getRegionName());
                }
            }
        };
    }

    @Override // org.kp.m.dashboard.repository.local.GeoLocationDao
    public Completable insertVisitedRegionData(final List<GeoLocationData> regions) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                // One transaction covers the list. If any row fails, endTransaction runs without
                // setTransactionSuccessful, no row of the batch is kept, and the Completable
                // errors. An empty list completes without writing.
                __db.beginTransaction();
                try {
                    __insertionAdapter.insert(regions);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override // org.kp.m.dashboard.repository.local.GeoLocationDao
    public Single<List<GeoLocationData>> getAllGeoLocationData(String guID) {
        // The statement is acquired and bound when the method is called, not on subscription. A
        // null guID binds NULL, and guId = NULL never matches in SQL, so the result is empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GeoLocationData WHERE guId=?", 1);
        if (guID == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, guID);
        }
        return RxRoom.createSingle(new Callable<List<GeoLocationData>>() {
            @Override
            @Nullable
            public List<GeoLocationData> call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guId");
                    int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    // No matching rows yields an empty list rather than an error.
                    List<GeoLocationData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpID = _cursor.getLong(_cursorIndexOfID);
                        String _tmpGuid = _cursor.isNull(_cursorIndexOfGuid) ? null : _cursor.getString(_cursorIndexOfGuid);
                        String _tmpRegionName = _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation);
                        _result.add(new GeoLocationData(_tmpID, _tmpGuid, _tmpRegionName));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement is returned only when this callable is garbage collected,
                // not when the query ends.
                _statement.release();
            }
        });
    }
}
