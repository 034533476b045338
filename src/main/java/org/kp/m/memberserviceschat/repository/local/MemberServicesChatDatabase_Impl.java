/*
 * Backs MemberServicesChatDatabase with one table, ChatData, at schema version 4. createOpenHelper
 * gives Room a delegate that creates, drops and validates that table and passes lifecycle events
 * on to registered callbacks. The helper itself comes from the factory in the
 * DatabaseConfiguration. chatDataDao lazily creates one ChatDataDaoImpl that all callers share.
 * clearAllTables empties ChatData and then compacts the file.
 */
package org.kp.m.memberserviceschat.repository.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MemberServicesChatDatabase_Impl extends MemberServicesChatDatabase {
    /**
     * volatile, so the unsynchronized first check in chatDataDao sees a fully built DAO that
     * another thread published.
     */
    public volatile ChatDataDao _chatDataDao;

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so only ChatData changes are tracked for
        // observers.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatData");
    }

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Version 4 passed here is the schema version that Room compares with the version stored
        // in the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // chatId through route and the two flag columns are NOT NULL, and only
                // chatIntentType and lineOfBusiness allow null. onValidateSchema expects exactly
                // this shape.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatData` (`chatId` TEXT NOT NULL, `secureKey` TEXT NOT NULL, `alias` TEXT NOT NULL, `nextPosition` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userGuId` TEXT NOT NULL, `route` TEXT NOT NULL, `chatIntentType` TEXT, `lineOfBusiness` TEXT, `unReadMessageAvailable` INTEGER NOT NULL, `endChat` INTEGER NOT NULL, PRIMARY KEY(`chatId`))");
                // Must stay in step with the Index added in onValidateSchema, or validation fails
                // on open.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatData_chatId` ON `ChatData` (`chatId`)");
                // room_master_table keeps the identity hash, the same string passed to
                // RoomOpenHelper below, so that on later opens Room can tell whether the schema
                // changed.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b53b7acb5c6987d619bc8f893f1af06')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Drops ChatData first and then tells each callback, so the callbacks can react to
                // data lost in a destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `ChatData`");
                // mCallbacks is null-checked before the loop, so a database opened with no
                // callback list skips notification.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker starts and before callbacks
                // run, so both can use the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before a migration, even though ChatData is not an FTS
                // table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // The expected schema. The TableInfo.Column arguments are name, type, notNull,
                // primary key position (1 for chatId and 0 otherwise), default value and origin.
                final HashMap<String, TableInfo.Column> _columnsChatData = new HashMap<String, TableInfo.Column>(11);
                _columnsChatData.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatData.put("secureKey", new TableInfo.Column("secureKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatData.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatData.put("nextPosition", new TableInfo.Column("nextPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatData.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatData.put("userGuId", new TableInfo.Column("userGuId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatData.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatData.put("chatIntentType", new TableInfo.Column("chatIntentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatData.put("lineOfBusiness", new TableInfo.Column("lineOfBusiness", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatData.put("unReadMessageAvailable", new TableInfo.Column("unReadMessageAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatData.put("endChat", new TableInfo.Column("endChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatData = new HashSet<TableInfo.Index>(1);
                _indicesChatData.add(new TableInfo.Index("index_ChatData_chatId", false, Arrays.asList("chatId"), Arrays.asList("ASC")));
                final TableInfo _infoChatData = new TableInfo("ChatData", _columnsChatData, _foreignKeysChatData, _indicesChatData);
                // Reads the live table, and any difference in columns, nullability, keys or
                // indices fails validation.
                final TableInfo _existingChatData = TableInfo.read(_db, "ChatData");
                if (! _infoChatData.equals(_existingChatData)) {
                    // The message lists the expected and found schemas so a mismatch can be
                    // diagnosed, and a false result stops the database from opening.
                    return new RoomOpenHelper.ValidationResult(false, "ChatData(org.kp.m.memberserviceschat.repository.local.model.ChatData).\n"
                            + " Expected:\n" + _infoChatData + "\n"
                            + " Found:\n" + _existingChatData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1b53b7acb5c6987d619bc8f893f1af06", "e2001c3697d534633c00acc69d658dd8");
        // The context and name come from the Room configuration, and the callback is the one built
        // above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so this list is always empty.
        return new ArrayList<Migration>();
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO to its required converters, which is an empty list.
        _typeConvertersMap.put(ChatDataDao.class, ChatDataDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ChatDataDao chatDataDao() {
        // Double-checked locking: the fast path skips synchronization once the DAO exists, and the
        // second check inside the lock stops two threads from each building one.
        if (_chatDataDao != null) {
            return _chatDataDao;
        } else {
            synchronized(this) {
                if(_chatDataDao == null) {
                    _chatDataDao = new ChatDataDaoImpl(this);
                }
                return _chatDataDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the work below does blocking writes.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction, and endTransaction in the finally commits it
            // only if setTransactionSuccessful was reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ChatData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint writes the write-ahead log into the main file, and then VACUUM
            // shrinks the file. VACUUM is skipped while an outer transaction is still open,
            // because SQLite cannot run it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
