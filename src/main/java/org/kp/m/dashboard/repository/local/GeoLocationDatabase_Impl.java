/*
 * Opens, creates, checks and clears the on-device database behind GeoLocationDatabase, which holds
 * one GeoLocationData table at schema version 2. createOpenHelper wraps a delegate that
 * RoomOpenHelper calls at set points: createAllTables for a new file, dropAllTables on a
 * destructive migration, onValidateSchema to compare the table with its expected shape, and onOpen
 * once the database is usable. Registered RoomDatabase callbacks are forwarded from these hooks.
 * The DAO is built lazily and shared, and the invalidation tracker watches only GeoLocationData.
 */
package org.kp.m.dashboard.repository.local;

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

public final class GeoLocationDatabase_Impl extends GeoLocationDatabase {
    /**
     * volatile lets the unlocked first check in geoLocationDao() see a DAO that another thread has
     * fully built.
     */
    public volatile GeoLocationDao _geoLocationDao;

    @Override // androidx.room.RoomDatabase
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The 2 is the schema version. RoomOpenHelper compares the identity hash stored in
        // room_master_table with the first string passed at the end of this call, so it can detect
        // a schema that changed without a migration.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Both text columns are NOT NULL, so the DAO's bind of a null guid or region name
                // fails at insert time.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GeoLocationData` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guId` TEXT NOT NULL, `location` TEXT NOT NULL)");
                // This non-unique index on guId backs the DAO's lookup by guId, and it must match
                // the index that onValidateSchema expects.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_GeoLocationData_guId` ON `GeoLocationData` (`guId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the same identity hash that is handed to RoomOpenHelper below, so the
                // next open finds a match.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '300ca9550743222a1fe599576a1f1cc4')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Dropping the data table loses every row, and callbacks hear
                // onDestructiveMigration only after the drop.
                _db.execSQL("DROP TABLE IF EXISTS `GeoLocationData`");
                if (GeoLocationDatabase_Impl.this.mCallbacks != null) {
                    // mCallbacks is null when none were registered; otherwise each callback runs
                    // in list order.
                    int _size = GeoLocationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GeoLocationDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase _db) {
                if (GeoLocationDatabase_Impl.this.mCallbacks != null) {
                    int _size = GeoLocationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GeoLocationDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker set up before user callbacks
                // run, so a callback that queries finds both ready.
                GeoLocationDatabase_Impl.this.mDatabase = _db;
                GeoLocationDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (GeoLocationDatabase_Impl.this.mCallbacks != null) {
                    int _size = GeoLocationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GeoLocationDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                // Clears full-text-search sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsGeoLocationData = new HashMap<>(3);
                // In each column, true marks NOT NULL and the next number is the primary key
                // position, so ID alone is the key.
                _columnsGeoLocationData.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
                _columnsGeoLocationData.put("guId", new TableInfo.Column("guId", "TEXT", true, 0, null, 1));
                _columnsGeoLocationData.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysGeoLocationData = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesGeoLocationData = new HashSet<>(1);
                _indicesGeoLocationData.add(new TableInfo.Index("index_GeoLocationData_guId", false, Arrays.asList("guId"), Arrays.asList("ASC")));
                TableInfo _infoGeoLocationData = new TableInfo("GeoLocationData", _columnsGeoLocationData, _foreignKeysGeoLocationData, _indicesGeoLocationData);
                TableInfo _existingGeoLocationData = TableInfo.read(_db, "GeoLocationData");
                // Any difference in columns, keys or indices fails validation. The message lists
                // both the expected and the found table, and RoomOpenHelper then throws instead of
                // opening the database.
                if (_infoGeoLocationData.equals(_existingGeoLocationData)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "GeoLocationData(org.kp.m.dashboard.repository.local.model.GeoLocationData).\n Expected:\n" + _infoGeoLocationData + "\n Found:\n" + _existingGeoLocationData);
            }
        }, "300ca9550743222a1fe599576a1f1cc4", "d94886c8c2683089a541b8eeb658a963");
        // The file name comes from the configuration, whose sqliteOpenHelperFactory builds the
        // actual helper around roomOpenHelper.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(roomOpenHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables or views, so only writes to
        // GeoLocationData notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "GeoLocationData");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Removes the rows but keeps the table and its index.
            _db.execSQL("DELETE FROM `GeoLocationData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally, so it happens even if the delete fails. The checkpoint flushes
            // the write-ahead log, and VACUUM runs only outside a transaction because SQLite
            // refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // org.kp.m.dashboard.repository.local.GeoLocationDatabase
    public GeoLocationDao geoLocationDao() {
        GeoLocationDao geoLocationDao;
        // Fast path without locking once the DAO exists.
        if (this._geoLocationDao != null) {
            return this._geoLocationDao;
        }
        synchronized (this) {
            // Checked again under the lock, so threads racing here still share one
            // GeoLocationDaoImpl.
            if (this._geoLocationDao == null) {
                this._geoLocationDao = new GeoLocationDaoImpl(this);
            }
            geoLocationDao = this._geoLocationDao;
        }
        return geoLocationDao;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations or specs are declared.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(GeoLocationDao.class, GeoLocationDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
