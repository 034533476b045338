/*
 * Concrete Room database for the CrossRegionData table. createOpenHelper supplies the delegate
 * Room's open helper uses to create, drop, validate and open the schema, and relays lifecycle
 * events to any registered RoomDatabase callbacks. createInvalidationTracker registers the table
 * for change tracking, and clearAllTables empties it. coreDataDao lazily builds one DAO per
 * database instance. The remaining overrides report no type converters for the DAO and no
 * automatic migrations.
 */
package org.kp.m.core.repository.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

public final class CoreDatabase_Impl extends CoreDatabase {
    /**
     * volatile, so a DAO published by one thread is seen fully built by threads that read it
     * without the lock.
     */
    public volatile CoreDataDao _coreDataDao;

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version it creates and validates.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // guId is the primary key, so the DAO's REPLACE inserts overwrite by guId; every
                // column is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CrossRegionData` (`guId` TEXT NOT NULL, `role` TEXT NOT NULL, `areaofCare` TEXT NOT NULL, `orderOfPrecedence` INTEGER NOT NULL, `isCurrentRegion` INTEGER NOT NULL, PRIMARY KEY(`guId`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_CrossRegionData_guId` ON `CrossRegionData` (`guId`)");
                // The master table stores the identity string that is also passed to
                // RoomOpenHelper below, which compares the two on later opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d90b30160cb236844aaa8f8ee4e5dfb')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Runs on a destructive migration; listeners are told only after the table has
                // been dropped.
                db.execSQL("DROP TABLE IF EXISTS `CrossRegionData`");
                List<? extends RoomDatabase.Callback> _callbacks = CoreDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> _callbacks = CoreDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stores the connection and starts invalidation tracking before any user callback
                // runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> _callbacks = CoreDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Drops any FTS sync triggers before migrating; this schema declares none of its
                // own.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // The expected shape built from the entity: five NOT NULL columns, with guId at
                // primary-key position 1 and the others at 0.
                final HashMap<String, TableInfo.Column> _columnsCrossRegionData = new HashMap<String, TableInfo.Column>(5);
                _columnsCrossRegionData.put("guId", new TableInfo.Column("guId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrossRegionData.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrossRegionData.put("areaofCare", new TableInfo.Column("areaofCare", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrossRegionData.put("orderOfPrecedence", new TableInfo.Column("orderOfPrecedence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCrossRegionData.put("isCurrentRegion", new TableInfo.Column("isCurrentRegion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRegionData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCrossRegionData = new HashSet<TableInfo.Index>(1);
                // A non-unique ascending index on guId, matching the CREATE INDEX in
                // createAllTables.
                _indicesCrossRegionData.add(new TableInfo.Index("index_CrossRegionData_guId", false, Arrays.asList("guId"), Arrays.asList("ASC")));
                final TableInfo _infoCrossRegionData = new TableInfo("CrossRegionData", _columnsCrossRegionData, _foreignKeysCrossRegionData, _indicesCrossRegionData);
                final TableInfo _existingCrossRegionData = TableInfo.read(db, "CrossRegionData");
                // TableInfo equality compares columns, foreign keys and indices; any difference
                // yields a failed result whose message shows both the expected and the found form.
                if (!_infoCrossRegionData.equals(_existingCrossRegionData)) {
                    return new RoomOpenHelper.ValidationResult(false, "CrossRegionData(org.kp.m.core.repository.local.model.CrossRegionData).\n"
                            + " Expected:\n" + _infoCrossRegionData + "\n"
                            + " Found:\n" + _existingCrossRegionData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0d90b30160cb236844aaa8f8ee4e5dfb", "82ad8ce914dbee7977d6a4e1137f2b5d");
        // The database file is named from the configuration, and the configuration's factory
        // chooses the concrete SQLite helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only CrossRegionData is observed, with no shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CrossRegionData");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete and vacuum below run
        // synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, so a failure leaves the table as it was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CrossRegionData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves the deletion into the main database file before VACUUM
            // compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so the vacuum is skipped when this call
            // sits within an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no converters, so the map holds one entry with an empty list.
        _typeConvertersMap.put(CoreDataDao.class, CoreDataDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        // Empty: no automatic migration specs or migrations are declared for this database.
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public CoreDataDao coreDataDao() {
        // Fast path without locking once the DAO exists.
        if (_coreDataDao != null) {
            return _coreDataDao;
        } else {
            synchronized(this) {
                // Checked again under the lock, so two threads that both pass the first check
                // still create only one DAO.
                if(_coreDataDao == null) {
                    _coreDataDao = new CoreDataDaoImpl(this);
                }
                return _coreDataDao;
            }
        }
    }
}
