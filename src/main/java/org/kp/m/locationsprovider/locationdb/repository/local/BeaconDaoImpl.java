/*
 * Implements the beacon lookup against a RoomDatabase by binding the two numbers into a pooled
 * RoomSQLiteQuery and deferring the read into a Maybe. The query is built and bound once per
 * findBeacon call, but the cursor is opened only when the Maybe is subscribed, and each
 * subscription runs it again. A matching row becomes a BeaconEntity; no row makes the Maybe
 * complete empty.
 */
package org.kp.m.locationsprovider.locationdb.repository.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Maybe;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BeaconDaoImpl implements BeaconDao {
  /**
   * Database the deferred callable queries; kept in a field so the anonymous Callable can reach it
   * after findBeacon returns.
   */
  public final RoomDatabase __db;

  public BeaconDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Maybe findBeacon(int major, int minor) {
    final String _sql = "SELECT * FROM BEACON WHERE Major == ? AND Minor == ?";
    final int _argCount = 2;
    // Placeholders are 1-based: major binds to index 1 and minor to index 2, matching their order
    // in the SQL text, and bindLong widens each int.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, major);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minor);
    // Maybe.fromCallable emits the callable's non-null result, completes empty when it returns
    // null, and signals an error if it throws, such as when a column is missing.
    return Maybe.fromCallable(new Callable<BeaconEntity>() {
      @Override
      @Nullable
      public BeaconEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * orders them by the table schema;
          // getColumnIndexOrThrow fails the Maybe if any of the five is absent.
          final int _cursorIndexOfBeaconId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "UUID");
          final int _cursorIndexOfMajor = CursorUtil.getColumnIndexOrThrow(_cursor, "Major");
          final int _cursorIndexOfMinor = CursorUtil.getColumnIndexOrThrow(_cursor, "Minor");
          final int _cursorIndexOfFacilityId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilityId");
          final BeaconEntity _result;
          // Only the first row is read; if several rows share the same Major and Minor, the rest
          // are ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpBeaconId;
            // Each column is checked for SQL NULL first, so a NULL maps to a null Integer or
            // String rather than whatever getInt or getString would return for it.
            if (_cursor.isNull(_cursorIndexOfBeaconId)) {
              _tmpBeaconId = null;
            } else {
              _tmpBeaconId = _cursor.getInt(_cursorIndexOfBeaconId);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final Integer _tmpMajor;
            if (_cursor.isNull(_cursorIndexOfMajor)) {
              _tmpMajor = null;
            } else {
              _tmpMajor = _cursor.getInt(_cursorIndexOfMajor);
            }
            final Integer _tmpMinor;
            if (_cursor.isNull(_cursorIndexOfMinor)) {
              _tmpMinor = null;
            } else {
              _tmpMinor = _cursor.getInt(_cursorIndexOfMinor);
            }
            final String _tmpFacilityId;
            if (_cursor.isNull(_cursorIndexOfFacilityId)) {
              _tmpFacilityId = null;
            } else {
              _tmpFacilityId = _cursor.getString(_cursorIndexOfFacilityId);
            }
            _result = new BeaconEntity(_tmpBeaconId,_tmpUuid,_tmpMajor,_tmpMinor,_tmpFacilityId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor whether mapping succeeds or throws; the statement
          // itself stays bound for later subscriptions.
          _cursor.close();
        }
      }

      // The pooled query is released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

}
