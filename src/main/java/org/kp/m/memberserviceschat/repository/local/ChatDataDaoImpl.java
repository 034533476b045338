/*
 * Implements ChatDataDao against one RoomDatabase and maps ChatData objects to and from the eleven
 * ChatData columns. The constructor prepares an insertion adapter and a shared DELETE statement
 * once. insertChatData and deleteChatData run these inside a database transaction, while
 * getChatData takes a pooled query per call. Each method only builds a Single, so no database work
 * happens until the Single is subscribed, and the work runs on the thread or scheduler of that
 * subscription.
 */
package org.kp.m.memberserviceschat.repository.local;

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

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.kp.m.memberserviceschat.repository.local.model.ChatData;

public final class ChatDataDaoImpl implements ChatDataDao {
  /**
   * Every statement, transaction and cursor here goes through this database, and the insertion
   * adapter and delete statement are bound to it.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertChatData call.
   */
  public final EntityInsertionAdapter<ChatData> __insertionAdapterOfChatDataEntity;

  /**
   * acquire hands out the reusable compiled DELETE, and release must follow it, which
   * deleteChatData does in a finally.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteChatData;

  public ChatDataDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatDataEntity = new EntityInsertionAdapter<ChatData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholder order here must match the bind indices below, from 1 for chatId through
        // 11 for endChat.
        return "INSERT OR REPLACE INTO `ChatData` (`chatId`,`secureKey`,`alias`,`nextPosition`,`userId`,`userGuId`,`route`,`chatIntentType`,`lineOfBusiness`,`unReadMessageAvailable`,`endChat`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @Nullable final ChatData value) {
        // Each String is bound as SQL NULL or as text. The table declares chatId through route NOT
        // NULL, so a null in positions 1 to 7 makes the insert fail with a constraint error.
        // chatIntentType and lineOfBusiness may be null.
        if (value.getChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatId());
        }
        if (value.getSecureKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecureKey());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlias());
        }
        // nextPosition is a primitive, so it is bound with no null check.
        stmt.bindLong(4, value.getNextPosition());
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        if (value.getUserGuId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserGuId());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoute());
        }
        if (value.getChatIntentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChatIntentType());
        }
        if (value.getLineOfBusiness() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLineOfBusiness());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0, and getChatData reads
        // these back with != 0.
        final int _tmp;
        _tmp = value.getUnReadMessageAvailable() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEndChat() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteChatData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ChatData";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insertChatData(final ChatData chatData) {
    // The insert runs in its own transaction, and setTransactionSuccessful must come before
    // endTransaction or the row is rolled back. If the insert throws, the finally ends the
    // transaction without success and the Single fails with that error. On success it emits the
    // row id from insertAndReturnId.
    return Single.fromCallable(() -> {
              __db.beginTransaction();
              try {
                final Long _result = __insertionAdapterOfChatDataEntity.insertAndReturnId(chatData);
                __db.setTransactionSuccessful();
                return _result;
              } finally {
                __db.endTransaction();
              }
            });  }

  @Override
  public Single<Integer> deleteChatData() {
    // The statement is acquired before the transaction and released after it. Nested finally
    // blocks hand it back on both success and error. executeUpdateDelete gives the count of rows
    // removed, for example 0 on an empty table.
    return Single.fromCallable(() -> {
              final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatData.acquire();
              try {
                __db.beginTransaction();
                try {
                  final Integer _result = _stmt.executeUpdateDelete();
                  __db.setTransactionSuccessful();
                  return _result;
                } finally {
                  __db.endTransaction();
                }
              } finally {
                __preparedStmtOfDeleteChatData.release(_stmt);
              }
            });  }

  @Override
  public Single<ChatData> getChatData() {
    final String _sql = "SELECT * FROM ChatData LIMIT 1";
    // Zero bind arguments. The query object comes from a pool and goes back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle puts off the callable until subscription, so each subscriber runs the query
    // again with the same _statement.
    return RxRoom.createSingle(new Callable<ChatData>() {
      @Override
      @Nullable
      public ChatData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the column order of SELECT * does not matter,
          // and a missing column throws here.
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfSecureKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secureKey");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfNextPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPosition");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserGuId = CursorUtil.getColumnIndexOrThrow(_cursor, "userGuId");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfChatIntentType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatIntentType");
          final int _cursorIndexOfLineOfBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "lineOfBusiness");
          final int _cursorIndexOfUnReadMessageAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadMessageAvailable");
          final int _cursorIndexOfEndChat = CursorUtil.getColumnIndexOrThrow(_cursor, "endChat");
          final ChatData _result;
          // Only the first row is read. With LIMIT 1 and no ORDER BY, SQLite picks which row comes
          // back when several chat ids are stored.
          if(_cursor.moveToFirst()) {
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final String _tmpSecureKey;
            if (_cursor.isNull(_cursorIndexOfSecureKey)) {
              _tmpSecureKey = null;
            } else {
              _tmpSecureKey = _cursor.getString(_cursorIndexOfSecureKey);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            // Read with no null check because nextPosition is an int column declared NOT NULL.
            final int _tmpNextPosition;
            _tmpNextPosition = _cursor.getInt(_cursorIndexOfNextPosition);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpUserGuId;
            if (_cursor.isNull(_cursorIndexOfUserGuId)) {
              _tmpUserGuId = null;
            } else {
              _tmpUserGuId = _cursor.getString(_cursorIndexOfUserGuId);
            }
            final String _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            }
            final String _tmpChatIntentType;
            if (_cursor.isNull(_cursorIndexOfChatIntentType)) {
              _tmpChatIntentType = null;
            } else {
              _tmpChatIntentType = _cursor.getString(_cursorIndexOfChatIntentType);
            }
            final String _tmpLineOfBusiness;
            if (_cursor.isNull(_cursorIndexOfLineOfBusiness)) {
              _tmpLineOfBusiness = null;
            } else {
              _tmpLineOfBusiness = _cursor.getString(_cursorIndexOfLineOfBusiness);
            }
            final boolean _tmpUnReadMessageAvailable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnReadMessageAvailable);
            // Any nonzero stored value counts as true: 2 maps to true and 0 maps to false.
            _tmpUnReadMessageAvailable = _tmp != 0;
            final boolean _tmpEndChat;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEndChat);
            _tmpEndChat = _tmp_1 != 0;
            _result = new ChatData(_tmpChatId,_tmpSecureKey,_tmpAlias,_tmpNextPosition,_tmpUserId,_tmpUserGuId,_tmpRoute,_tmpChatIntentType,_tmpLineOfBusiness,_tmpUnReadMessageAvailable,_tmpEndChat);
          } else {
            _result = null;
          }
          // An empty table makes the Single fail with EmptyResultSetException, because a Single
          // cannot emit null, so callers must handle this error for the case where no chat is
          // stored.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when a column lookup throws.
          _cursor.close();
        }
      }

      // The pooled query goes back only when this Callable is garbage collected, not after each
      // run, because every subscription reuses _statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because strings, ints and booleans map to SQLite types directly. The
   * database reports this list for ChatDataDao in getRequiredTypeConverters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
