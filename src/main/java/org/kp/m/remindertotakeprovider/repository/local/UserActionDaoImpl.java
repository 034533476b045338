/*
 * Records and reads user actions tied to reminder schedules in the UserAction table, and returns
 * each operation as an RxJava Single. The insert, update and delete do nothing until the Single is
 * subscribed, and each then runs inside its own database transaction. The update and delete reuse
 * statement holders that are created once in the constructor and kept in fields. The reads bind
 * their arguments when the method is called. On subscription they run the query and turn every
 * cursor row into a UserActionLocalModel, so a query with no matches yields an empty list.
 */
package org.kp.m.remindertotakeprovider.repository.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import org.kp.m.remindertotakeprovider.repository.local.model.UserActionLocalModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences warnings for the raw Single and EntityInsertionAdapter types used in the fields and
 * method signatures.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserActionDaoImpl implements UserActionDao {
  // Database that every statement and query here runs against; the write methods begin and end
  // their transactions on it.
  public final RoomDatabase __db;

  // Builds and binds the insert statement for each model passed to insertUserAction.
  public final EntityInsertionAdapter __insertionAdapterOfUserActionLocalModel;

  // Holder for the action-update statement, acquired at the start of each updateUserAction call
  // and released in its finally block so the next call can reuse it.
  public final SharedSQLiteStatement __updateAdapterOfUserActionLocalModel;

  // Holder for the delete-by-schedule statement, acquired and released per deleteUserAction call
  // in the same way as the update holder.
  public final SharedSQLiteStatement __preparedStmtOfDeleteUserAction;

  // Only defines the SQL of the three statement holders; no statement is executed while the object
  // is constructed.
  public UserActionDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserActionLocalModel = new EntityInsertionAdapter<UserActionLocalModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so 0 acts as "no id yet" rather than as a real
        // key; OR REPLACE makes a row whose unique key already exists overwrite the old row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `UserAction` (`id`,`scheduleId`,`rxNumber`,`action`,`createdOn`,`memberId`,`dayOfWeek`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          @Nullable UserActionLocalModel value) {
        // Positions 1 to 7 follow the column list of the INSERT; id is a primitive and is always
        // bound as a number, while each nullable field is bound as SQL NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getScheduleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScheduleId());
        }
        if (value.getRxNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRxNumber());
        }
        if (value.getAction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAction());
        }
        if (value.getCreatedOn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedOn());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMemberId());
        }
        if (value.getDayOfWeek() == null) {
          stmt.bindNull(7);
        } else {
          // dayOfWeek is bound as an integer, and a null value stays NULL, which the readers below
          // map back to a null Integer.
          stmt.bindLong(7, value.getDayOfWeek());
        }
      }
    };
    this.__updateAdapterOfUserActionLocalModel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only the action column of rows for one schedule whose createdOn lies in the
        // inclusive text range; with from "b" and to "d", values "b", "c" and "d" match but "da"
        // does not, because BETWEEN compares the strings.
        return "UPDATE UserAction SET `action`=? WHERE scheduleId = ? AND createdOn BETWEEN  ? AND ?";
      }
    };
    this.__preparedStmtOfDeleteUserAction = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row of the schedule regardless of createdOn.
        final String _query = "DELETE FROM UserAction WHERE scheduleId = ?";
        return _query;
      }
    };
  }

  @Override
  public Single insertUserAction(final List<UserActionLocalModel> userActions) {
    // fromCallable defers the work, so nothing is written until subscription, and each new
    // subscription inserts the list again.
    return Single.fromCallable(new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // One transaction for the whole list makes the insert all-or-nothing: a failure on any row
        // rolls back the rows inserted before it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserActionLocalModel.insert(userActions);
          // Marked successful only after every row is inserted; if insert throws, endTransaction
          // in the finally block runs without this mark and the transaction is rolled back.
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single updateUserAction(final String scheduleId, final String action,
      final String createdOnFrom, final String createdOnTo) {
    return Single.fromCallable(new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // Binding follows the placeholder order of the SQL, so action goes to position 1 even
        // though scheduleId is the first parameter of the method.
        final SupportSQLiteStatement _stmt = __updateAdapterOfUserActionLocalModel.acquire();
        int _argIndex = 1;
        // A null action writes NULL into the column, whereas a null scheduleId or range bound
        // makes the WHERE clause match no row at all.
        if (action == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, action);
        }
        _argIndex = 2;
        if (scheduleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, scheduleId);
        }
        _argIndex = 3;
        if (createdOnFrom == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, createdOnFrom);
        }
        _argIndex = 4;
        if (createdOnTo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, createdOnTo);
        }
        // The outer finally returns the statement to its holder even when the transaction or the
        // update throws.
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so matching zero rows completes the Single
            // normally rather than as an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __updateAdapterOfUserActionLocalModel.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single deleteUserAction(final String scheduleId) {
    return Single.fromCallable(new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // Acquired and bound before the transaction begins; a null scheduleId deletes nothing,
        // since "= NULL" is never true.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserAction.acquire();
        int _argIndex = 1;
        if (scheduleId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, scheduleId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUserAction.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single getUserActionByScheduleId(final String scheduleId, final String createdOnFrom,
      final String createdOnTo) {
    // Both range bounds are inclusive and compared as text, so createdOn values must sort as text
    // in the same order as the times they stand for; a null bound matches no rows.
    final String _sql = "SELECT * FROM UserAction WHERE scheduleId = ? AND (createdOn) BETWEEN  ? AND ? ";
    // The three arguments are bound now, at call time, not at subscription, so later changes to
    // the caller's values do not affect this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (scheduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleId);
    }
    _argIndex = 2;
    if (createdOnFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createdOnFrom);
    }
    _argIndex = 3;
    if (createdOnTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createdOnTo);
    }
    // Each subscription reruns the same bound statement against the current table contents.
    return RxRoom.createSingle(new Callable<List<UserActionLocalModel>>() {
      @Override
      public List<UserActionLocalModel> call() throws Exception {
        // The false and null arguments mean the cursor is not copied into memory first and the
        // query cannot be cancelled through a signal.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per query, so the column order of SELECT * does not
          // matter; a missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleId");
          final int _cursorIndexOfRxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rxNumber");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
          // Sized from the row count so the list does not grow while rows are added.
          final List<UserActionLocalModel> _result = new ArrayList<UserActionLocalModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserActionLocalModel _item;
            final int _tmpId;
            // id is read without a null check because the model takes a primitive int for it.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpScheduleId;
            if (_cursor.isNull(_cursorIndexOfScheduleId)) {
              _tmpScheduleId = null;
            } else {
              _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
            }
            final String _tmpRxNumber;
            if (_cursor.isNull(_cursorIndexOfRxNumber)) {
              _tmpRxNumber = null;
            } else {
              _tmpRxNumber = _cursor.getString(_cursorIndexOfRxNumber);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            // Kept as Integer so a stored NULL stays null instead of turning into 0.
            final Integer _tmpDayOfWeek;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmpDayOfWeek = null;
            } else {
              _tmpDayOfWeek = _cursor.getInt(_cursorIndexOfDayOfWeek);
            }
            // Constructor arguments follow the same order as the insert columns: id, scheduleId,
            // rxNumber, action, createdOn, memberId, dayOfWeek.
            _item = new UserActionLocalModel(_tmpId,_tmpScheduleId,_tmpRxNumber,_tmpAction,_tmpCreatedOn,_tmpMemberId,_tmpDayOfWeek);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping a row throws.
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
  public Single getUserActionByScheduleIdAndRxNumber(
      final String scheduleId, final List<String> rxNumber, final String createdOnFrom,
      final String createdOnTo) {
    // The SQL is built at call time because the IN list needs one placeholder per prescription
    // number.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM UserAction WHERE scheduleId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND rxNumber IN (");
    // A null list throws here, before the Single is created; an empty list yields "IN ()", which
    // SQLite treats as matching nothing.
    final int _inputSize = rxNumber.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND (createdOn) BETWEEN  ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // For three prescription numbers the count is 1 + 3 + 1 + 1 = 6: scheduleId at position 1, the
    // numbers at 2 to 4, createdOnFrom at 5 and createdOnTo at 6.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (scheduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleId);
    }
    _argIndex = 2;
    // Numbers are bound at consecutive positions in list order; a null entry is bound as NULL,
    // which no row can equal in an IN test.
    for (String _item : rxNumber) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is recomputed from the list size rather than taken from the loop counter; both
    // give 2 + size after the loop.
    _argIndex = 1 + _inputSize + 1;
    if (createdOnFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createdOnFrom);
    }
    // The last placeholder, equal to _argCount, so every acquired slot is filled.
    _argIndex = 1 + _inputSize + 1 + 1;
    if (createdOnTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createdOnTo);
    }
    return RxRoom.createSingle(new Callable<List<UserActionLocalModel>>() {
      @Override
      public List<UserActionLocalModel> call() throws Exception {
        // Same mapping as in getUserActionByScheduleId; only the WHERE clause of the statement
        // differs.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleId");
          final int _cursorIndexOfRxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rxNumber");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
          final List<UserActionLocalModel> _result = new ArrayList<UserActionLocalModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserActionLocalModel _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpScheduleId;
            if (_cursor.isNull(_cursorIndexOfScheduleId)) {
              _tmpScheduleId = null;
            } else {
              _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
            }
            final String _tmpRxNumber;
            if (_cursor.isNull(_cursorIndexOfRxNumber)) {
              _tmpRxNumber = null;
            } else {
              _tmpRxNumber = _cursor.getString(_cursorIndexOfRxNumber);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final Integer _tmpDayOfWeek;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmpDayOfWeek = null;
            } else {
              _tmpDayOfWeek = _cursor.getInt(_cursorIndexOfDayOfWeek);
            }
            _item_1 = new UserActionLocalModel(_tmpId,_tmpScheduleId,_tmpRxNumber,_tmpAction,_tmpCreatedOn,_tmpMemberId,_tmpDayOfWeek);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases this query's pooled object once the callable is finalized, as in the other read
      // methods.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single getUserActionByScheduleIdOrderByCreatedOn(final String scheduleId) {
    // No date filter here; all rows of the schedule come back, newest first by the text order of
    // createdOn.
    final String _sql = "SELECT * FROM UserAction WHERE scheduleId = ? ORDER BY createdOn DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scheduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleId);
    }
    return RxRoom.createSingle(new Callable<List<UserActionLocalModel>>() {
      @Override
      public List<UserActionLocalModel> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleId");
          final int _cursorIndexOfRxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rxNumber");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
          final List<UserActionLocalModel> _result = new ArrayList<UserActionLocalModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserActionLocalModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpScheduleId;
            if (_cursor.isNull(_cursorIndexOfScheduleId)) {
              _tmpScheduleId = null;
            } else {
              _tmpScheduleId = _cursor.getString(_cursorIndexOfScheduleId);
            }
            final String _tmpRxNumber;
            if (_cursor.isNull(_cursorIndexOfRxNumber)) {
              _tmpRxNumber = null;
            } else {
              _tmpRxNumber = _cursor.getString(_cursorIndexOfRxNumber);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpCreatedOn;
            if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
              _tmpCreatedOn = null;
            } else {
              _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final Integer _tmpDayOfWeek;
            if (_cursor.isNull(_cursorIndexOfDayOfWeek)) {
              _tmpDayOfWeek = null;
            } else {
              _tmpDayOfWeek = _cursor.getInt(_cursorIndexOfDayOfWeek);
            }
            _item = new UserActionLocalModel(_tmpId,_tmpScheduleId,_tmpRxNumber,_tmpAction,_tmpCreatedOn,_tmpMemberId,_tmpDayOfWeek);
            _result.add(_item);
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

  // This DAO needs no type converters, since every column maps directly to an int, Integer or
  // String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
