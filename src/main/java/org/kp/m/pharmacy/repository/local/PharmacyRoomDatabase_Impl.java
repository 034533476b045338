/*
 * Supplies the concrete Room database for the pharmacy store, whose schema at version 5 holds one
 * table, RxDetail. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and
 * validates that table, and Room calls these hooks when the file is created, migrated or opened.
 * The invalidation tracker, clearAllTables and the lazily built RxDetailDao all work against the
 * same table. The base class's mDatabase and mCallbacks fields carry the open connection and the
 * registered callbacks between hooks.
 */
package org.kp.m.pharmacy.repository.local;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends PharmacyRoomDatabase with the open helper, schema hooks and DAO instance it declares.
 */
public final class PharmacyRoomDatabase_Impl extends PharmacyRoomDatabase {
  /**
   * Volatile so that a DAO built under the lock in rxDetailsDao is seen fully constructed by
   * threads that read it without locking.
   */
  public volatile RxDetailDao rxDetailsDaoImpl;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The number passed to the delegate is the schema version that Room compares with the stored
    // one to decide whether a migration runs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and the primary key spans rxNumber and relId, so one
        // prescription number may appear once for each relId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RxDetail` (`rxNumber` TEXT NOT NULL, `relId` TEXT NOT NULL, `rxName` TEXT NOT NULL, `isFillable` INTEGER NOT NULL, `isRetry` INTEGER NOT NULL, `useLastCopy` INTEGER NOT NULL, `useLegacyTrail` INTEGER NOT NULL, `rarStatus` INTEGER NOT NULL, `isCostSaving` INTEGER NOT NULL, `isMailable` INTEGER NOT NULL, `rarCodeKey` TEXT NOT NULL, `rarCodeValue` TEXT NOT NULL, `daysSupplyThreshold` TEXT NOT NULL, `costSavingAmount` TEXT NOT NULL, `costNextFillDate` TEXT NOT NULL, `fillOptions` TEXT NOT NULL, `rxStatus` TEXT NOT NULL, `rxStatusMessage` TEXT NOT NULL, `trackingUrl` TEXT NOT NULL, `trackingUrlDisplayText` TEXT NOT NULL, `nextFillDate` TEXT NOT NULL, `dispensedDaysSupply` TEXT NOT NULL, `selectedDaysOfSupplyForMailable` TEXT NOT NULL, `selectedDaysOfSupplyForPickup` TEXT NOT NULL, `dispenseLocationCode` TEXT NOT NULL, `ocValue` TEXT NOT NULL, PRIMARY KEY(`rxNumber`, `relId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is the same identity hash passed to RoomOpenHelper below, and Room
        // checks the two against each other on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7bebf898719ea0dc3aaa8491ba6d36b2')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // On the destructive path the table is dropped, then each registered callback is notified
        // through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `RxDetail`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _cb : mCallbacks) {
            _cb.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _cb : mCallbacks) {
            _cb.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker initialized before any user
        // callback runs, so a callback that queries or observes the database finds it ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _cb : mCallbacks) {
            _cb.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Full-text sync triggers are dropped before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Rebuilds the expected schema from the entity: 26 columns, with rxNumber and relId at key
        // positions 1 and 2 and every other column at 0, meaning not part of the key.
        final HashMap<String, TableInfo.Column> _columnsRxDetail = new HashMap<String, TableInfo.Column>(26);
        _columnsRxDetail.put("rxNumber", new TableInfo.Column("rxNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("relId", new TableInfo.Column("relId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("rxName", new TableInfo.Column("rxName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("isFillable", new TableInfo.Column("isFillable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("isRetry", new TableInfo.Column("isRetry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("useLastCopy", new TableInfo.Column("useLastCopy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("useLegacyTrail", new TableInfo.Column("useLegacyTrail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("rarStatus", new TableInfo.Column("rarStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("isCostSaving", new TableInfo.Column("isCostSaving", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("isMailable", new TableInfo.Column("isMailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("rarCodeKey", new TableInfo.Column("rarCodeKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("rarCodeValue", new TableInfo.Column("rarCodeValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("daysSupplyThreshold", new TableInfo.Column("daysSupplyThreshold", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("costSavingAmount", new TableInfo.Column("costSavingAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("costNextFillDate", new TableInfo.Column("costNextFillDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("fillOptions", new TableInfo.Column("fillOptions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("rxStatus", new TableInfo.Column("rxStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("rxStatusMessage", new TableInfo.Column("rxStatusMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("trackingUrl", new TableInfo.Column("trackingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("trackingUrlDisplayText", new TableInfo.Column("trackingUrlDisplayText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("nextFillDate", new TableInfo.Column("nextFillDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("dispensedDaysSupply", new TableInfo.Column("dispensedDaysSupply", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("selectedDaysOfSupplyForMailable", new TableInfo.Column("selectedDaysOfSupplyForMailable", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("selectedDaysOfSupplyForPickup", new TableInfo.Column("selectedDaysOfSupplyForPickup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("dispenseLocationCode", new TableInfo.Column("dispenseLocationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxDetail.put("ocValue", new TableInfo.Column("ocValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRxDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRxDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRxDetail = new TableInfo("RxDetail", _columnsRxDetail, _foreignKeysRxDetail, _indicesRxDetail);
        // The actual table is read from the open database and compared with the expected one
        // through TableInfo.equals.
        final TableInfo _existingRxDetail = TableInfo.read(_db, "RxDetail");
        if (! _infoRxDetail.equals(_existingRxDetail)) {
          // A mismatch fails validation with a message that shows both the expected and the found
          // table, and Room raises it as an error on open.
          return new RoomOpenHelper.ValidationResult(false, "RxDetail(org.kp.m.pharmacy.repository.local.model.RxDetailLocalModel).\n"
                  + " Expected:\n" + _infoRxDetail + "\n"
                  + " Found:\n" + _existingRxDetail);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7bebf898719ea0dc3aaa8491ba6d36b2", "fbe5d9672803ad68d5163837d0cad4bc");
    // The open callback is installed in the helper configuration under the configured database
    // name, and the configured factory builds the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only RxDetail is tracked, with no shadow or view tables, so observers are notified only of
    // writes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RxDetail");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the method blocks on a delete and a vacuum.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted inside a transaction; the table and its schema stay in place.
      _db.execSQL("DELETE FROM `RxDetail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is forced, and VACUUM runs only if no
      // outer transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to its implementation's converter list, so Room can check that the
    // required converters were supplied.
    _typeConvertersMap.put(RxDetailDao.class, RxDetailDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations exist, so both collections are returned empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RxDetailDao rxDetailsDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second null
    // check under the lock stops two threads from each building a DAO.
    if (rxDetailsDaoImpl != null) {
      return rxDetailsDaoImpl;
    } else {
      synchronized(this) {
        if(rxDetailsDaoImpl == null) {
          rxDetailsDaoImpl = new RxDetailDaoImpl(this);
        }
        return rxDetailsDaoImpl;
      }
    }
  }
}
