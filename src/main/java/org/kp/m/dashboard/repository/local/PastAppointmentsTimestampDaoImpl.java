/*
 * Stores one PastAppointmentTimestampModel per insert, turning its timestamp list into a single
 * text column through Converters and back again on read. The insert runs inside a transaction
 * wrapped in a Completable. The query binds the guid at call time and, on subscription, maps the
 * first matching row to a model. An absent row is an error here: the Single fails with
 * EmptyResultSetException. Nothing touches the database until subscription.
 */
package org.kp.m.dashboard.repository.local;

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

import io.reactivex.Single;
import io.reactivex.Completable;

import org.kp.m.dashboard.repository.local.model.PastAppointmentTimestampModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PastAppointmentsTimestampDaoImpl implements PastAppointmentsTimestampDao {
    public final RoomDatabase __db;
    /**
     * One Converters instance serves both the insert adapter and the read mapping, so writes and
     * reads use the same string form.
     */
    public final Converters __converters = new Converters();
    public final EntityInsertionAdapter<PastAppointmentTimestampModel> __insertionAdapter;

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Converters is constructed in this class rather than supplied to the database, so no
        // converter is reported as required.
        return Collections.emptyList();
    }

    public PastAppointmentsTimestampDaoImpl(@NonNull RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertionAdapter = new EntityInsertionAdapter<PastAppointmentTimestampModel>(__db2) {
            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // OR REPLACE overwrites an existing row only when the new row breaks a uniqueness
                // constraint of the table; otherwise it just inserts.
                return "INSERT OR REPLACE INTO `DashboardPastAppointmentTimestamp` (`guid`,`timeStamp`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, @Nullable PastAppointmentTimestampModel value) {
                if (value.getGuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGuid());
                }
                // A null result from the converter binds SQL NULL to timeStamp.
                String _tmp = PastAppointmentsTimestampDaoImpl.this.__converters.fromStringList(value.getTimeStamp());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
    }

    @Override // org.kp.m.dashboard.repository.local.PastAppointmentsTimestampDao
    public Completable insertPastAppointmentsTimestamp(final PastAppointmentTimestampModel timestamp) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                // A failure rolls back the insert and errors the Completable.
                __db.beginTransaction();
                try {
                    __insertionAdapter.insert(timestamp);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override // org.kp.m.dashboard.repository.local.PastAppointmentsTimestampDao
    public Single getAllPastAppointmentsTimestamp(String guid) {
        // A null guid binds NULL, which matches no row in SQL, so the Single fails with
        // EmptyResultSetException.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DashboardPastAppointmentTimestamp WHERE guid = ?", 1);
        if (guid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, guid);
        }
        return RxRoom.createSingle(new Callable<PastAppointmentTimestampModel>() {
            @Override
            @Nullable
            public PastAppointmentTimestampModel call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
                    int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    PastAppointmentTimestampModel _result = null;
                    // Only the first row is read, and any further rows for the same guid are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        String _tmpGuid = _cursor.isNull(_cursorIndexOfGuid) ? null : _cursor.getString(_cursorIndexOfGuid);
                        String _tmp = _cursor.isNull(_cursorIndexOfTimeStamp) ? null : _cursor.getString(_cursorIndexOfTimeStamp);
                        // The same Converters turns the stored string back into the timestamp
                        // list.
                        _result = new PastAppointmentTimestampModel(_tmpGuid, __converters.toStringList(_tmp));
                    }
                    // The Single must fail rather than emit null, because an RxJava 2 Single
                    // cannot emit null. Callers must handle EmptyResultSetException for a guid
                    // with nothing saved.
                    if (_result != null) {
                        return _result;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    // The cursor is closed in finally, also when the empty-result exception is
                    // thrown.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement is returned only when this callable is garbage collected.
                _statement.release();
            }
        });
    }
}
