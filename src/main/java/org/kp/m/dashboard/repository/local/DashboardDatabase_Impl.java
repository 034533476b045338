/*
 * Implements the Room database behind the dashboard's local storage: it creates, drops, checks and
 * clears eight SQLite tables and hands out one lazily built DAO per data area. Room first calls
 * createOpenHelper, whose delegate creates the tables on a new file, drops them on a destructive
 * migration, and checks each table's live columns against the expected ones when asked. On open,
 * the delegate stores the database handle and starts the invalidation tracker before any user
 * callback runs. Every DAO is built with this instance as its database, so all of them share one
 * open helper and one tracker.
 */
package org.kp.m.dashboard.repository.local;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.kp.m.dashboard.caregaps.offprem.repository.local.OffPremCareGapsLocalSource;
import org.kp.m.dashboard.caregaps.offprem.repository.local.OffPremCareGapsDatabase;
import org.kp.m.dashboard.caregaps.onprem.repository.local.OnPremCareGapsDao;
import org.kp.m.dashboard.caregaps.onprem.repository.local.OnPremCareGapsDaoImpl;
import org.kp.m.dashboard.caregaps.repository.local.FluShotDismissedUserDao;
import org.kp.m.dashboard.caregaps.repository.local.FluShotDismissedUserDaoImpl;
import org.kp.m.dashboard.dynamiccaregaps.repository.local.ArrivalPermissionDao;
import org.kp.m.dashboard.dynamiccaregaps.repository.local.ArrivalPermissionDaoImpl;
import org.kp.m.dashboard.repository.local.geolocaitonDb.OptInPromptDao;
import org.kp.m.dashboard.repository.local.geolocaitonDb.OptInPromptDaoImpl;

/**
 * Concrete database class that binds the table layout at schema version 7 to the DAO interfaces
 * declared by DashboardDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDatabase_Impl extends DashboardDatabase {
  // Holds the cached on-prem DAO; volatile so a thread reading it outside the lock in
  // onPremCareGapsModelDao sees a fully built object, and null until that accessor first runs.
  public volatile OnPremCareGapsDao onPremCareGapsDao;

  // Holds the cached flu-shot DAO, filled once by fluShotDismissDao under the same locking rule.
  public volatile FluShotDismissedUserDao fluShotDismissDao;

  // Holds the cached arrival-permission DAO, filled once by dynamicCareGapsArrivalPermissionDao.
  public volatile ArrivalPermissionDao dynamicCareGapsArrivalPermissionDao;

  // Holds the cached opt-in prompt DAO, filled once by dashboardOptInPromptDismissModelDao.
  public volatile OptInPromptDao dashboardOptInPromptDismissModelDao;

  // Holds the cached past-appointment timestamp DAO, filled once by
  // dashboardPastAppointmentTimestampModelDao.
  public volatile PastAppointmentsTimestampDao dashboardPastAppointmentTimestampModelDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 7 is the schema version Room compares with the file on disk to decide whether
    // migrations run. The first hash string after the delegate must equal the one written into
    // room_master_table below, so both must change together whenever the table layout changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each statement uses IF NOT EXISTS, so running it again on a file that already has the
        // table is harmless. CareGapsOrder is keyed on uid alone, so many orders can share one
        // careGapsId, and no foreign key ties it to CareGapsData.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CareGapsData` (`id` INTEGER NOT NULL, `activeOrdersNow` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CareGapsOrder` (`careGapsId` INTEGER NOT NULL, `uid` TEXT NOT NULL, `name` TEXT NOT NULL, `OrderType` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OnPremCareGapsData` (`id` INTEGER NOT NULL, `activeOrdersNow` INTEGER NOT NULL, `facilityName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OnPremCareGapsOrder` (`careGapsId` INTEGER NOT NULL, `uid` TEXT NOT NULL, `name` TEXT NOT NULL, `OrderType` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FluShotDismissedUsers` (`guid` TEXT NOT NULL, `dismissedSeason` TEXT NOT NULL, PRIMARY KEY(`guid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArrivalPermissionUsersState` (`guid` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `noOfVisits` INTEGER NOT NULL, PRIMARY KEY(`guid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OptInPromptDismissedUsers` (`deviceId` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `noOfDismissal` INTEGER NOT NULL, `noOfLogin` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardPastAppointmentTimestamp` (`guid` TEXT NOT NULL, `timeStamp` TEXT NOT NULL, PRIMARY KEY(`guid`))");
        // The master table keeps a single row under a fixed id; INSERT OR REPLACE overwrites that
        // row instead of adding a second, so the stored identity hash always matches the
        // constructor argument above.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6face0d216cccdf5d6704f10dce037b0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same eight tables that createAllTables makes; a table added there but not here
        // would survive a destructive migration with its old layout.
        _db.execSQL("DROP TABLE IF EXISTS `CareGapsData`");
        _db.execSQL("DROP TABLE IF EXISTS `CareGapsOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `OnPremCareGapsData`");
        _db.execSQL("DROP TABLE IF EXISTS `OnPremCareGapsOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `FluShotDismissedUsers`");
        _db.execSQL("DROP TABLE IF EXISTS `ArrivalPermissionUsersState`");
        _db.execSQL("DROP TABLE IF EXISTS `OptInPromptDismissedUsers`");
        _db.execSQL("DROP TABLE IF EXISTS `DashboardPastAppointmentTimestamp`");
        // User callbacks learn of the wipe only after every table is gone, so any rows they write
        // land in the recreated layout.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only on a brand-new file, after createAllTables, so callbacks can insert seed rows
        // into existing tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker is set up before user callbacks run,
        // so a callback that queries through a DAO already has a live database and change
        // tracking.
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
        // Removes sync triggers before migration SQL runs so that altering or dropping tables does
        // not trip over them; this schema declares no full-text tables, so there may be none to
        // remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. Column arguments are name, SQL type, not-null flag, primary-key position,
        // default value and origin; for example id is INTEGER, not null, at key position 1, while
        // activeOrdersNow has position 0 because it is not part of the key. The map capacity
        // matches the column count.
        final HashMap<String, TableInfo.Column> _columnsCareGapsData = new HashMap<String, TableInfo.Column>(2);
        _columnsCareGapsData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCareGapsData.put("activeOrdersNow", new TableInfo.Column("activeOrdersNow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCareGapsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCareGapsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCareGapsData = new TableInfo("CareGapsData", _columnsCareGapsData, _foreignKeysCareGapsData, _indicesCareGapsData);
        final TableInfo _existingCareGapsData = TableInfo.read(_db, "CareGapsData");
        // Checks stop at the first table that differs, so the message names only that table and
        // tables listed later are not compared. A false result is reported by RoomOpenHelper as a
        // failed migration carrying this expected-versus-found text.
        if (! _infoCareGapsData.equals(_existingCareGapsData)) {
          return new RoomOpenHelper.ValidationResult(false, "CareGapsData(org.kp.m.dashboard.caregaps.offprem.repository.local.model.CareGapsData).\n"
                  + " Expected:\n" + _infoCareGapsData + "\n"
                  + " Found:\n" + _existingCareGapsData);
        }
        // The primary key here is uid (position 1), not careGapsId; changing which column carries
        // position 1 would make this check fail against existing files.
        final HashMap<String, TableInfo.Column> _columnsCareGapsOrder = new HashMap<String, TableInfo.Column>(4);
        _columnsCareGapsOrder.put("careGapsId", new TableInfo.Column("careGapsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCareGapsOrder.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCareGapsOrder.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCareGapsOrder.put("OrderType", new TableInfo.Column("OrderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCareGapsOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCareGapsOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCareGapsOrder = new TableInfo("CareGapsOrder", _columnsCareGapsOrder, _foreignKeysCareGapsOrder, _indicesCareGapsOrder);
        final TableInfo _existingCareGapsOrder = TableInfo.read(_db, "CareGapsOrder");
        if (! _infoCareGapsOrder.equals(_existingCareGapsOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "CareGapsOrder(org.kp.m.dashboard.caregaps.offprem.repository.remote.responsemodel.CareGapsOrder).\n"
                  + " Expected:\n" + _infoCareGapsOrder + "\n"
                  + " Found:\n" + _existingCareGapsOrder);
        }
        // Same shape as CareGapsData plus a not-null facilityName, so a file holding only the
        // off-prem layout fails this comparison.
        final HashMap<String, TableInfo.Column> _columnsOnPremCareGapsData = new HashMap<String, TableInfo.Column>(3);
        _columnsOnPremCareGapsData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnPremCareGapsData.put("activeOrdersNow", new TableInfo.Column("activeOrdersNow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnPremCareGapsData.put("facilityName", new TableInfo.Column("facilityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnPremCareGapsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnPremCareGapsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnPremCareGapsData = new TableInfo("OnPremCareGapsData", _columnsOnPremCareGapsData, _foreignKeysOnPremCareGapsData, _indicesOnPremCareGapsData);
        final TableInfo _existingOnPremCareGapsData = TableInfo.read(_db, "OnPremCareGapsData");
        if (! _infoOnPremCareGapsData.equals(_existingOnPremCareGapsData)) {
          return new RoomOpenHelper.ValidationResult(false, "OnPremCareGapsData(org.kp.m.dashboard.caregaps.onprem.repository.local.model.OnPremCareGapsData).\n"
                  + " Expected:\n" + _infoOnPremCareGapsData + "\n"
                  + " Found:\n" + _existingOnPremCareGapsData);
        }
        // The on-prem order layout mirrors CareGapsOrder column for column but is checked as a
        // separate table, so changing one does not change the other.
        final HashMap<String, TableInfo.Column> _columnsOnPremCareGapsOrder = new HashMap<String, TableInfo.Column>(4);
        _columnsOnPremCareGapsOrder.put("careGapsId", new TableInfo.Column("careGapsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnPremCareGapsOrder.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnPremCareGapsOrder.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnPremCareGapsOrder.put("OrderType", new TableInfo.Column("OrderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnPremCareGapsOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnPremCareGapsOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnPremCareGapsOrder = new TableInfo("OnPremCareGapsOrder", _columnsOnPremCareGapsOrder, _foreignKeysOnPremCareGapsOrder, _indicesOnPremCareGapsOrder);
        final TableInfo _existingOnPremCareGapsOrder = TableInfo.read(_db, "OnPremCareGapsOrder");
        if (! _infoOnPremCareGapsOrder.equals(_existingOnPremCareGapsOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "OnPremCareGapsOrder(org.kp.m.dashboard.caregaps.onprem.repository.local.model.OnPremCareGapsOrderLocalModel).\n"
                  + " Expected:\n" + _infoOnPremCareGapsOrder + "\n"
                  + " Found:\n" + _existingOnPremCareGapsOrder);
        }
        // One row per guid; dismissedSeason is stored as TEXT, so any value format must stay
        // textual to keep this type match.
        final HashMap<String, TableInfo.Column> _columnsFluShotDismissedUsers = new HashMap<String, TableInfo.Column>(2);
        _columnsFluShotDismissedUsers.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFluShotDismissedUsers.put("dismissedSeason", new TableInfo.Column("dismissedSeason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFluShotDismissedUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFluShotDismissedUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFluShotDismissedUsers = new TableInfo("FluShotDismissedUsers", _columnsFluShotDismissedUsers, _foreignKeysFluShotDismissedUsers, _indicesFluShotDismissedUsers);
        final TableInfo _existingFluShotDismissedUsers = TableInfo.read(_db, "FluShotDismissedUsers");
        if (! _infoFluShotDismissedUsers.equals(_existingFluShotDismissedUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "FluShotDismissedUsers(org.kp.m.dashboard.caregaps.repository.local.model.FluShotDismissModel).\n"
                  + " Expected:\n" + _infoFluShotDismissedUsers + "\n"
                  + " Found:\n" + _existingFluShotDismissedUsers);
        }
        // Keyed by guid, with the timestamp and visit count both stored as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsArrivalPermissionUsersState = new HashMap<String, TableInfo.Column>(3);
        _columnsArrivalPermissionUsersState.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArrivalPermissionUsersState.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArrivalPermissionUsersState.put("noOfVisits", new TableInfo.Column("noOfVisits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArrivalPermissionUsersState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArrivalPermissionUsersState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArrivalPermissionUsersState = new TableInfo("ArrivalPermissionUsersState", _columnsArrivalPermissionUsersState, _foreignKeysArrivalPermissionUsersState, _indicesArrivalPermissionUsersState);
        final TableInfo _existingArrivalPermissionUsersState = TableInfo.read(_db, "ArrivalPermissionUsersState");
        if (! _infoArrivalPermissionUsersState.equals(_existingArrivalPermissionUsersState)) {
          return new RoomOpenHelper.ValidationResult(false, "ArrivalPermissionUsersState(org.kp.m.dashboard.dynamiccaregaps.repository.local.model.DynamicCareGapsArrivalPermissionUserStateModel).\n"
                  + " Expected:\n" + _infoArrivalPermissionUsersState + "\n"
                  + " Found:\n" + _existingArrivalPermissionUsersState);
        }
        // Keyed by deviceId rather than guid, with three INTEGER columns for the timestamp,
        // dismissal count and login count.
        final HashMap<String, TableInfo.Column> _columnsOptInPromptDismissedUsers = new HashMap<String, TableInfo.Column>(4);
        _columnsOptInPromptDismissedUsers.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptInPromptDismissedUsers.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptInPromptDismissedUsers.put("noOfDismissal", new TableInfo.Column("noOfDismissal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptInPromptDismissedUsers.put("noOfLogin", new TableInfo.Column("noOfLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptInPromptDismissedUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptInPromptDismissedUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptInPromptDismissedUsers = new TableInfo("OptInPromptDismissedUsers", _columnsOptInPromptDismissedUsers, _foreignKeysOptInPromptDismissedUsers, _indicesOptInPromptDismissedUsers);
        final TableInfo _existingOptInPromptDismissedUsers = TableInfo.read(_db, "OptInPromptDismissedUsers");
        if (! _infoOptInPromptDismissedUsers.equals(_existingOptInPromptDismissedUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "OptInPromptDismissedUsers(org.kp.m.dashboard.repository.local.model.DashboardOptInPromptDismissModel).\n"
                  + " Expected:\n" + _infoOptInPromptDismissedUsers + "\n"
                  + " Found:\n" + _existingOptInPromptDismissedUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsDashboardPastAppointmentTimestamp = new HashMap<String, TableInfo.Column>(2);
        _columnsDashboardPastAppointmentTimestamp.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike the other timeStamp columns, this one is TEXT; switching the entity to a numeric
        // type changes the expected type here and needs a new version with a migration.
        _columnsDashboardPastAppointmentTimestamp.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardPastAppointmentTimestamp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardPastAppointmentTimestamp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardPastAppointmentTimestamp = new TableInfo("DashboardPastAppointmentTimestamp", _columnsDashboardPastAppointmentTimestamp, _foreignKeysDashboardPastAppointmentTimestamp, _indicesDashboardPastAppointmentTimestamp);
        final TableInfo _existingDashboardPastAppointmentTimestamp = TableInfo.read(_db, "DashboardPastAppointmentTimestamp");
        if (! _infoDashboardPastAppointmentTimestamp.equals(_existingDashboardPastAppointmentTimestamp)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardPastAppointmentTimestamp(org.kp.m.dashboard.repository.local.model.DashboardPastAppointmentTimestampModel).\n"
                  + " Expected:\n" + _infoDashboardPastAppointmentTimestamp + "\n"
                  + " Found:\n" + _existingDashboardPastAppointmentTimestamp);
        }
        // Reached only when all eight tables matched, so the open or migration proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6face0d216cccdf5d6704f10dce037b0", "0b2bfcafeda894dc82256fa69a0cc631");
    // The helper gets the file name and context from Room's configuration and the callback built
    // above; the configured factory decides which SQLite implementation actually opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views;
    // observers can subscribe to any of the eight named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CareGapsData","CareGapsOrder","OnPremCareGapsData","OnPremCareGapsOrder","FluShotDismissedUsers","ArrivalPermissionUsersState","OptInPromptDismissedUsers","DashboardPastAppointmentTimestamp");
  }

  @Override
  public void clearAllTables() {
    // Deleting every table is blocking disk work, so Room rejects calls on the main thread before
    // touching the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All eight deletes share one transaction, so either every table is emptied or none is. Order
    // does not matter because no table declares a foreign key.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CareGapsData`");
      _db.execSQL("DELETE FROM `CareGapsOrder`");
      _db.execSQL("DELETE FROM `OnPremCareGapsData`");
      _db.execSQL("DELETE FROM `OnPremCareGapsOrder`");
      _db.execSQL("DELETE FROM `FluShotDismissedUsers`");
      _db.execSQL("DELETE FROM `ArrivalPermissionUsersState`");
      _db.execSQL("DELETE FROM `OptInPromptDismissedUsers`");
      _db.execSQL("DELETE FROM `DashboardPastAppointmentTimestamp`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws, so the transaction is always closed. The full WAL checkpoint
      // moves logged pages into the main file, and its cursor is closed at once because the result
      // is not needed.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; when this call is nested in an outer
      // transaction, inTransaction stays true and compaction is skipped while the deletes still
      // stand.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, for each DAO type, the converter classes its queries need; Room checks that every
    // listed converter was supplied to the builder. The off-prem entry is keyed on
    // OffPremCareGapsLocalSource and takes its list from OffPremCareGapsDatabase.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OffPremCareGapsLocalSource.class, OffPremCareGapsDatabase.getRequiredConverters());
    _typeConvertersMap.put(OnPremCareGapsDao.class, OnPremCareGapsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FluShotDismissedUserDao.class, FluShotDismissedUserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ArrivalPermissionDao.class, ArrivalPermissionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OptInPromptDao.class, OptInPromptDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PastAppointmentsTimestampDao.class, PastAppointmentsTimestampDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so Room has no spec instances to construct.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list, so moving from an older version relies only on migrations carried in
    // the DatabaseConfiguration or on destructive fallback.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public OnPremCareGapsDao onPremCareGapsModelDao() {
    // Double-checked locking: the unlocked read returns quickly once the DAO exists. The second
    // check inside the lock stops two threads that both saw null from building two instances.
    // Every caller then gets the same DAO bound to this database.
    if (onPremCareGapsDao != null) {
      return onPremCareGapsDao;
    } else {
      synchronized(this) {
        if(onPremCareGapsDao == null) {
          onPremCareGapsDao = new OnPremCareGapsDaoImpl(this);
        }
        return onPremCareGapsDao;
      }
    }
  }

  @Override
  public FluShotDismissedUserDao fluShotDismissDao() {
    // Same double-checked pattern as onPremCareGapsModelDao, giving one shared flu-shot DAO.
    if (fluShotDismissDao != null) {
      return fluShotDismissDao;
    } else {
      synchronized(this) {
        if(fluShotDismissDao == null) {
          fluShotDismissDao = new FluShotDismissedUserDaoImpl(this);
        }
        return fluShotDismissDao;
      }
    }
  }

  @Override
  public ArrivalPermissionDao dynamicCareGapsArrivalPermissionDao() {
    // Same double-checked pattern, giving one shared arrival-permission DAO.
    if (dynamicCareGapsArrivalPermissionDao != null) {
      return dynamicCareGapsArrivalPermissionDao;
    } else {
      synchronized(this) {
        if(dynamicCareGapsArrivalPermissionDao == null) {
          dynamicCareGapsArrivalPermissionDao = new ArrivalPermissionDaoImpl(this);
        }
        return dynamicCareGapsArrivalPermissionDao;
      }
    }
  }

  @Override
  public OptInPromptDao dashboardOptInPromptDismissModelDao() {
    // Same double-checked pattern, giving one shared opt-in prompt DAO.
    if (dashboardOptInPromptDismissModelDao != null) {
      return dashboardOptInPromptDismissModelDao;
    } else {
      synchronized(this) {
        if(dashboardOptInPromptDismissModelDao == null) {
          dashboardOptInPromptDismissModelDao = new OptInPromptDaoImpl(this);
        }
        return dashboardOptInPromptDismissModelDao;
      }
    }
  }

  @Override
  public PastAppointmentsTimestampDao dashboardPastAppointmentTimestampModelDao() {
    // Same double-checked pattern, giving one shared past-appointment timestamp DAO. The lock is
    // this database object, so all five accessors serialize against each other only while a DAO is
    // first built.
    if (dashboardPastAppointmentTimestampModelDao != null) {
      return dashboardPastAppointmentTimestampModelDao;
    } else {
      synchronized(this) {
        if(dashboardPastAppointmentTimestampModelDao == null) {
          dashboardPastAppointmentTimestampModelDao = new PastAppointmentsTimestampDaoImpl(this);
        }
        return dashboardPastAppointmentTimestampModelDao;
      }
    }
  }
}
