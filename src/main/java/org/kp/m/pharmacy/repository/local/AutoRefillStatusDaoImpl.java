/*
 * Implements the RxAutoRefill queries over a RoomDatabase, mapping each AutoRefillLocalModel to
 * the rxNumber text column and the isEnrolled integer column and back. Writes go through statement
 * objects built once in the constructor and run inside a database transaction; reads acquire a
 * pooled query, walk the cursor into a new list and close the cursor. Every operation is wrapped
 * in a Single or Completable whose callable touches the database only when subscribed.
 */
package org.kp.m.pharmacy.repository.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoRefillStatusDaoImpl implements AutoRefillStatusDao {
  // Database that owns every statement below and supplies the transactions around writes.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AutoRefillLocalModel> __insertionAdapterOfAutoRefillLocalModel;

  public final EntityDeletionOrUpdateAdapter<AutoRefillLocalModel> __deletionAdapterOfAutoRefillLocalModel;

  // One compiled DELETE shared across calls; it must be acquired before use and released
  // afterwards so the next caller can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAutoRefillStatusList;

  public AutoRefillStatusDaoImpl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAutoRefillLocalModel = new EntityInsertionAdapter<AutoRefillLocalModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RxAutoRefill` (`rxNumber`,`isEnrolled`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @Nullable AutoRefillLocalModel value) {
        // A null rxNumber is bound as SQL NULL in the first placeholder.
        if (value.getRxNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRxNumber());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for enrolled and 0 otherwise;
        // reads turn any nonzero value back into true.
        _tmp = value.isEnrolled() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfAutoRefillLocalModel = new EntityDeletionOrUpdateAdapter<AutoRefillLocalModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `RxAutoRefill` SET `rxNumber` = ?,`isEnrolled` = ? WHERE `rxNumber` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @Nullable AutoRefillLocalModel value) {
        if (value.getRxNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRxNumber());
        }
        final int _tmp;
        _tmp = value.isEnrolled() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getRxNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRxNumber());
        }
      }
    };
    this.__preparedStmtOfDeleteAutoRefillStatusList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM RxAutoRefill";
        return _query;
      }
    };
  }

  // No type converters are needed because both columns map to plain text and integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable deleteAutoRefillStatusList() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The shared statement is taken before the transaction and given back in the outer
        // finally, so it returns to the pool even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAutoRefillStatusList.acquire();
        try {
          // The delete commits only when setTransactionSuccessful runs; an exception skips that
          // call and endTransaction rolls the delete back.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAutoRefillStatusList.release(_stmt);
        }
        // Completable.fromCallable ignores the returned value, so null here only signals
        // completion.
        return null;
      }
    });
  }

  @Override
  public Single insertAutoRefillStatusList(final List<AutoRefillLocalModel> addAutoRefillLocalModels) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @Nullable
      public List<Long> call() throws Exception {
        // The whole list is written in one transaction: one failing row rolls back all of them. An
        // empty list commits with no change. Emits the new rows' ids, as the interface declares.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfAutoRefillLocalModel.insertAndReturnIdsList(addAutoRefillLocalModels);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single getAutoRefillStatusList() {
    final String _sql = "SELECT * FROM RxAutoRefill";
    // The query is acquired once per call with zero bound arguments, and every subscription to the
    // returned Single reuses that same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AutoRefillLocalModel>>() {
      @Override
      @Nullable
      public List<AutoRefillLocalModel> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, and the lookup throws if either column is
          // missing, before any row is read.
          final int _cursorIndexOfRxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rxNumber");
          final int _cursorIndexOfIsEnrolled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnrolled");
          // The list is presized to the row count; with no rows the Single emits an empty list
          // rather than an error.
          final List<AutoRefillLocalModel> _result = new ArrayList<AutoRefillLocalModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AutoRefillLocalModel _item;
            final String _tmpRxNumber;
            if (_cursor.isNull(_cursorIndexOfRxNumber)) {
              _tmpRxNumber = null;
            } else {
              _tmpRxNumber = _cursor.getString(_cursorIndexOfRxNumber);
            }
            final boolean _tmpIsEnrolled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnrolled);
            // Any nonzero integer reads as enrolled: 1 gives true, 0 gives false.
            _tmpIsEnrolled = _tmp != 0;
            _item = new AutoRefillLocalModel(_tmpRxNumber,_tmpIsEnrolled);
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

  @Override
  public Single getAutoRefillStatusForRx(final String rxNumber) {
    final String _sql = "SELECT * FROM RxAutoRefill WHERE rxNumber = ?";
    // One placeholder is reserved and bound here, outside the callable, so every subscription
    // queries the same rxNumber.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // An SQL comparison with NULL is never true, so a null rxNumber yields an empty list, even for
    // rows whose number is null.
    if (rxNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rxNumber);
    }
    return RxRoom.createSingle(new Callable<List<AutoRefillLocalModel>>() {
      @Override
      @Nullable
      public List<AutoRefillLocalModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rxNumber");
          final int _cursorIndexOfIsEnrolled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnrolled");
          final List<AutoRefillLocalModel> _result = new ArrayList<AutoRefillLocalModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AutoRefillLocalModel _item;
            final String _tmpRxNumber;
            if (_cursor.isNull(_cursorIndexOfRxNumber)) {
              _tmpRxNumber = null;
            } else {
              _tmpRxNumber = _cursor.getString(_cursorIndexOfRxNumber);
            }
            final boolean _tmpIsEnrolled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnrolled);
            _tmpIsEnrolled = _tmp != 0;
            _item = new AutoRefillLocalModel(_tmpRxNumber,_tmpIsEnrolled);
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
}
