/*
 * Room DAO implementation for the serviceAtGlance table. The query builds an IN clause with one
 * placeholder per requested status and binds the statuses into a pooled RoomSQLiteQuery. It defers
 * reading the cursor to a Single, so the database is read only when the Single is subscribed. Each
 * row becomes a ServiceAtGlanceData with nullable id, facility id, type and status.
 */
package org.kp.m.locator.repository.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ServiceAtGlanceDaoImpl implements ServiceAtGlanceDao {
    public final RoomDatabase __db;

    /**
     * Uses INSERT OR REPLACE, so an inserted row that conflicts with an existing key replaces that
     * row.
     */
    public final EntityInsertionAdapter<ServiceAtGlanceData> __insertionAdapterOfServiceAtGlanceData;

    public ServiceAtGlanceDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfServiceAtGlanceData = new EntityInsertionAdapter<ServiceAtGlanceData>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `serviceAtGlance` (`_id`,`facilityId`,`type`,`status`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ServiceAtGlanceData value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getFacilityId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getFacilityId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStatus());
                }
            }
        };
    }

    @Override
    public Single<List<ServiceAtGlanceData>> getServiceAtGlaceList(List<String> statusList) {
        // The SQL is rebuilt on every call because the number of placeholders depends on the list
        // size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM SERVICEATGLANCE WHERE status IN (");
        // A null statusList throws here at call time, before any Single exists.
        final int _inputSize = statusList.size();
        // Writes one comma-separated marker per status; with two statuses the SQL ends in IN
        // (?,?). An empty list yields IN () with zero arguments.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The IN list holds the only parameters, so the argument count equals the number of
        // statuses.
        final int _argCount = 0 + _inputSize;
        // Takes a query object from Room's shared pool sized for _argCount arguments. It goes back
        // to the pool through release() in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Bind indices are 1-based and follow the placeholders left to right. A null status binds
        // NULL, which an IN comparison never matches.
        int _argIndex = 1;
        for (String _item : statusList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Arguments are bound now, but the cursor is opened only inside call(), when the Single is
        // subscribed. Each subscription reruns the query with the same bound statement.
        return RxRoom.createSingle(new Callable<List<ServiceAtGlanceData>>() {
            @Override
            @Nullable
            public List<ServiceAtGlanceData> call() throws Exception {
                // The false and null arguments mean the cursor is not copied and no cancellation
                // signal is used.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name once, before the loop, so the column order of
                    // SELECT * does not matter. A missing column throws rather than reading the
                    // wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    // Pre-sized to the row count so the list does not grow while rows are added.
                    final List<ServiceAtGlanceData> _result = new ArrayList<ServiceAtGlanceData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _tmpId;
                        // isNull is checked first because getLong cannot return null; without the
                        // check, a NULL id would come back as a number instead of null.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Long _tmpFacilityId;
                        if (_cursor.isNull(_cursorIndexOfFacilityId)) {
                            _tmpFacilityId = null;
                        } else {
                            _tmpFacilityId = _cursor.getLong(_cursorIndexOfFacilityId);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _result.add(new ServiceAtGlanceData(_tmpId, _tmpFacilityId, _tmpType, _tmpStatus));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup or row read throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an immutable empty list because this DAO declares no type converters.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
