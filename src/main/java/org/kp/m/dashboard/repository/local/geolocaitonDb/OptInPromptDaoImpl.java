/*
 * Implements OptInPromptDao on a RoomDatabase. One prepared INSERT OR REPLACE adapter writes a
 * model's four columns, and a parameterized SELECT reads at most one row back by deviceId. A write
 * runs inside a transaction only when the returned Completable is subscribed. A read runs when the
 * returned Single is subscribed and fails with EmptyResultSetException when no row matches. The
 * insert SQL, its bind indexes and the model constructor used on read all share the column order
 * deviceId, timeStamp, noOfDismissal, noOfLogin, so the three must change together.
 */
package org.kp.m.dashboard.repository.local.geolocaitonDb;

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

import org.kp.m.dashboard.repository.local.model.OptInPromptDismissModel;

public final class OptInPromptDaoImpl implements OptInPromptDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfOptInPromptDismissModel;

  public OptInPromptDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOptInPromptDismissModel = new EntityInsertionAdapter<OptInPromptDismissModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OptInPromptDismissedUsers` (`deviceId`,`timeStamp`,`noOfDismissal`,`noOfLogin`) VALUES (?,?,?,?)";
      }

      // Binds positions 1 to 4 in the order of the column list above; a null deviceId is bound as
      // SQL NULL instead of going to bindString.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final OptInPromptDismissModel value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        stmt.bindLong(2, value.getTimeStamp());
        stmt.bindLong(3, value.getNoOfDismissal());
        stmt.bindLong(4, value.getNoOfLogin());
      }
    };
  }

  @Override
  public Completable insertOptInPromptUserState(
      final OptInPromptDismissModel optInPromptDismissModel) {
    // Nothing touches the database until subscription, and the callable then runs on whatever
    // scheduler the subscriber uses.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
        // block rolls the write back and the exception reaches the Completable as onError.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOptInPromptDismissModel.insert(optInPromptDismissModel);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single retrieveOptInPromptUserState(final String deviceId) {
    final String _sql = "SELECT * FROM OptInPromptDismissedUsers WHERE deviceId = ? LIMIT 1";
    // Acquires a pooled statement with one argument slot. It is bound once here, reused by every
    // subscription to the returned Single, and given back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null deviceId binds NULL, and deviceId = NULL matches no row in SQL, so that Single always
    // ends in EmptyResultSetException.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return RxRoom.createSingle(new Callable<OptInPromptDismissModel>() {
      @Override
      @Nullable
      public OptInPromptDismissModel call() throws Exception {
        // Queries without copying the cursor and without a cancellation signal; the finally block
        // closes the cursor whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up column positions by name and throws if the result lacks any of the four
          // columns.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfNoOfDismissal = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfDismissal");
          final int _cursorIndexOfNoOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfLogin");
          final OptInPromptDismissModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final int _tmpNoOfDismissal;
            _tmpNoOfDismissal = _cursor.getInt(_cursorIndexOfNoOfDismissal);
            final int _tmpNoOfLogin;
            _tmpNoOfLogin = _cursor.getInt(_cursorIndexOfNoOfLogin);
            _result = new OptInPromptDismissModel(_tmpDeviceId,_tmpTimeStamp,_tmpNoOfDismissal,_tmpNoOfLogin);
          } else {
            _result = null;
          }
          // A missing row is reported as an error rather than emitted, since a Single cannot emit
          // null.
          if (_result == null) {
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

  /**
   * No type converters are needed because every column maps to a String, long or int.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
