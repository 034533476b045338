/*
 * Room database implementation for two tables: an on-prem payload table keyed by an integer
 * facility id, and a wayfinding table of text facility ids with an autoincrement index.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates, drops, validates and opens the
 * schema at version 4. The DAOs are created lazily over this database, and both table names are
 * registered with the invalidation tracker so observers hear of changes.
 */
package org.kp.m.locationsprovider.arrivalnotification.local;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.kp.m.locationsprovider.wayfinding.local.WayfindingFacilityDao;
import org.kp.m.locationsprovider.wayfinding.local.WayfindingFacilityDaoImpl;

public final class OnPremDatabase_Impl extends OnPremDatabase {
  public volatile OnPremPayloadDao _onPremPayloadDao;

  public volatile WayfindingFacilityDao _wayfindingFacilityDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 is the schema version. The first string after the delegate must equal the identity
    // value that createAllTables writes into room_master_table, or Room rejects the opened
    // database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // facilityID is the primary key, so each facility id can occupy at most one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OnPremPayloadTable` (`facilityID` INTEGER NOT NULL, `whenItCached` INTEGER NOT NULL, PRIMARY KEY(`facilityID`))");
        // No unique constraint is placed on facilityID here, so the same id text may appear in
        // several rows, each with its own index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WayfindingFacilityID` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `facilityID` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8bb66823a109f5b09fd1336e89dfddd2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it falls back to a destructive migration: data in both tables is
        // lost, and only afterwards are registered callbacks notified.
        _db.execSQL("DROP TABLE IF EXISTS `OnPremPayloadTable`");
        _db.execSQL("DROP TABLE IF EXISTS `WayfindingFacilityID`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored first so the database counts as open before the invalidation tracker
        // and the user onOpen callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before a migration runs; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected TableInfo is built from the entity and compared with what TableInfo.read
        // finds on disk. The fourth Column argument is the primary-key position: 1 for facilityID
        // and 0, meaning not a key, for whenItCached.
        final HashMap<String, TableInfo.Column> _columnsOnPremPayloadTable = new HashMap<String, TableInfo.Column>(2);
        _columnsOnPremPayloadTable.put("facilityID", new TableInfo.Column("facilityID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnPremPayloadTable.put("whenItCached", new TableInfo.Column("whenItCached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnPremPayloadTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnPremPayloadTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnPremPayloadTable = new TableInfo("OnPremPayloadTable", _columnsOnPremPayloadTable, _foreignKeysOnPremPayloadTable, _indicesOnPremPayloadTable);
        final TableInfo _existingOnPremPayloadTable = TableInfo.read(_db, "OnPremPayloadTable");
        // Any difference in columns, types, nullability, keys or indices fails validation, and the
        // message shows both the expected and the found schema.
        if (! _infoOnPremPayloadTable.equals(_existingOnPremPayloadTable)) {
          return new RoomOpenHelper.ValidationResult(false, "OnPremPayloadTable(org.kp.m.locationsprovider.arrivalnotification.local.model.OnPremPayLoad).\n"
                  + " Expected:\n" + _infoOnPremPayloadTable + "\n"
                  + " Found:\n" + _existingOnPremPayloadTable);
        }
        // Runs the same check for the wayfinding table, which is reached only if the first table
        // matched.
        final HashMap<String, TableInfo.Column> _columnsWayfindingFacilityID = new HashMap<String, TableInfo.Column>(2);
        _columnsWayfindingFacilityID.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWayfindingFacilityID.put("facilityID", new TableInfo.Column("facilityID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWayfindingFacilityID = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWayfindingFacilityID = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWayfindingFacilityID = new TableInfo("WayfindingFacilityID", _columnsWayfindingFacilityID, _foreignKeysWayfindingFacilityID, _indicesWayfindingFacilityID);
        final TableInfo _existingWayfindingFacilityID = TableInfo.read(_db, "WayfindingFacilityID");
        if (! _infoWayfindingFacilityID.equals(_existingWayfindingFacilityID)) {
          return new RoomOpenHelper.ValidationResult(false, "WayfindingFacilityID(org.kp.m.locationsprovider.wayfinding.local.model.WayfindingFacilityModel).\n"
                  + " Expected:\n" + _infoWayfindingFacilityID + "\n"
                  + " Found:\n" + _existingWayfindingFacilityID);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8bb66823a109f5b09fd1336e89dfddd2", "91ef772d8b12b968eae5cadfc2f6956b");
    // The helper comes from the factory in the DatabaseConfiguration, so the database name and any
    // custom open-helper factory are taken from there.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OnPremPayloadTable","WayfindingFacilityID");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      _db.execSQL("DELETE FROM `OnPremPayloadTable`");
      _db.execSQL("DELETE FROM `WayfindingFacilityID`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws: the transaction is always ended and the WAL is checkpointed.
      // VACUUM runs only when no outer transaction is still open, because SQLite does not allow
      // VACUUM inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports the type converters it needs, and Room checks them against the converters
    // supplied to the builder.
    _typeConvertersMap.put(OnPremPayloadDao.class, OnPremPayloadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WayfindingFacilityDao.class, WayfindingFacilityDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the migration list below are both empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public OnPremPayloadDao getOnPremPayloadDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside synchronized makes sure only one OnPremPayloadDaoImpl is created even when
    // first calls run at the same time.
    if (_onPremPayloadDao != null) {
      return _onPremPayloadDao;
    } else {
      synchronized(this) {
        if(_onPremPayloadDao == null) {
          _onPremPayloadDao = new OnPremPayloadDaoImpl(this);
        }
        return _onPremPayloadDao;
      }
    }
  }

  @Override
  public WayfindingFacilityDao getWayfindingDao() {
    // Uses the same lazy creation guarded by the same monitor (this) as getOnPremPayloadDao.
    if (_wayfindingFacilityDao != null) {
      return _wayfindingFacilityDao;
    } else {
      synchronized(this) {
        if(_wayfindingFacilityDao == null) {
          _wayfindingFacilityDao = new WayfindingFacilityDaoImpl(this);
        }
        return _wayfindingFacilityDao;
      }
    }
  }
}
