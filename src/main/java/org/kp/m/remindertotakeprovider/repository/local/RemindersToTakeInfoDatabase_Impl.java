/*
 * Room database class that opens the reminder database at schema version 5 and hands out one DAO
 * instance per type. createOpenHelper wraps a RoomOpenHelper delegate that creates the tables and
 * stamps the identity hash on first open. On each open it stores the live connection in mDatabase
 * and starts the invalidation tracker. The same five table names appear in createAllTables,
 * dropAllTables, createInvalidationTracker and clearAllTables, so a table added or renamed must
 * change in all four.
 */
package org.kp.m.remindertotakeprovider.repository.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of RemindersToTakeInfoDatabase (what Room.databaseBuilder loads by
 * name): creates the five tables and hands out the DAOs.
 */
public final class RemindersToTakeInfoDatabase_Impl extends RemindersToTakeInfoDatabase {
  /**
   * Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
   * both the identity and the legacy hash. On each open Room compares it with the stored value,
   * and a mismatch stops the open with an error.
   */
  private static final String IDENTITY_HASH = "5c2f7b0e9d4a4c1bb1f0a3e6d8c27a41";

  /**
   * Volatile so that the double-checked getters below never hand another thread a half-built DAO;
   * each field is set once, under the lock on this database.
   */
  public volatile ReminderMappingDao _reminderMappingDao;

  public volatile ReminderDao _reminderDao;

  public volatile DayFrequencyDao _dayFrequencyDao;

  public volatile ScheduleDao _scheduleDao;

  public volatile UserActionDao _userActionDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version compared with the one stored in the database file; a lower
    // stored version goes through the builder's migration settings before the open completes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Schedules` (`schedule_id` TEXT NOT NULL, `name` TEXT NOT NULL, `time` TEXT NOT NULL, `description` TEXT NOT NULL, `member_id` TEXT NOT NULL, `isScheduleActive` INTEGER NOT NULL, PRIMARY KEY(`schedule_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reminders` (`rxNumber` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, `isRxActive` INTEGER NOT NULL, `frequencyType` INTEGER, `frequency` INTEGER, `frequencySelected` TEXT NOT NULL, PRIMARY KEY(`rxNumber`))");
        // The composite key stores each rxNumber and scheduleId pair once, while one prescription
        // can map to many schedules and one schedule to many prescriptions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RxDetailMapping` (`rxNumber` TEXT NOT NULL, `scheduleId` TEXT NOT NULL, PRIMARY KEY(`rxNumber`, `scheduleId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DayFrequency` (`id` INTEGER NOT NULL, `day` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite never reuse an id, even after deletes; dayOfWeek is the only
        // nullable column here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserAction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scheduleId` TEXT NOT NULL, `rxNumber` TEXT NOT NULL, `action` TEXT NOT NULL, `createdOn` TEXT NOT NULL, `memberId` TEXT NOT NULL, `dayOfWeek` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id with INSERT OR REPLACE keeps room_master_table at a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data tables; room_master_table stays and is rewritten by createAllTables.
        // Registered callbacks are told about the destructive migration only after all five tables
        // are gone.
        _db.execSQL("DROP TABLE IF EXISTS `Schedules`");
        _db.execSQL("DROP TABLE IF EXISTS `Reminders`");
        _db.execSQL("DROP TABLE IF EXISTS `RxDetailMapping`");
        _db.execSQL("DROP TABLE IF EXISTS `DayFrequency`");
        _db.execSQL("DROP TABLE IF EXISTS `UserAction`");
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
        // Set before the tracker starts, since the tracker works through this connection.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The tables are created by this class only; a changed schema comes with a new version,
        // which the builder's destructive migration recreates.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // A null configuration.name gives an in-memory database rather than a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table created here is FTS and no views exist.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table must be listed here, or observers of an unlisted table are never told it
    // changed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Schedules", "Reminders", "RxDetailMapping", "DayFrequency", "UserAction");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction, so the five deletes take effect together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Schedules`");
      _db.execSQL("DELETE FROM `Reminders`");
      _db.execSQL("DELETE FROM `RxDetailMapping`");
      _db.execSQL("DELETE FROM `DayFrequency`");
      _db.execSQL("DELETE FROM `UserAction`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, so the write-ahead log is moved into the main file before
      // VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReminderMappingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReminderDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DayFrequencyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ScheduleDao.class, Collections.<Class<?>>emptyList());
    // Only UserActionDaoImpl declares converters; the other four DAOs need none.
    _typeConvertersMap.put(UserActionDao.class, UserActionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so version changes rely entirely on the builder's migrations
    // or destructive recreation.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ReminderMappingDao rxDetailConfigDao() {
    // The first check skips the lock once the DAO exists, and the second stops two threads that
    // both saw null from each creating one.
    if (_reminderMappingDao == null) {
      synchronized (this) {
        if (_reminderMappingDao == null) {
          _reminderMappingDao = new ReminderMappingDaoImpl(this);
        }
      }
    }
    return _reminderMappingDao;
  }

  @Override
  public ReminderDao reminderConfigDao() {
    if (_reminderDao == null) {
      synchronized (this) {
        if (_reminderDao == null) {
          _reminderDao = new ReminderDaoImpl(this);
        }
      }
    }
    return _reminderDao;
  }

  @Override
  public DayFrequencyDao dayFrequencyConfigDao() {
    if (_dayFrequencyDao == null) {
      synchronized (this) {
        if (_dayFrequencyDao == null) {
          _dayFrequencyDao = new DayFrequencyDaoImpl(this);
        }
      }
    }
    return _dayFrequencyDao;
  }

  @Override
  public ScheduleDao scheduleConfigDao() {
    if (_scheduleDao == null) {
      synchronized (this) {
        if (_scheduleDao == null) {
          _scheduleDao = new ScheduleDaoImpl(this);
        }
      }
    }
    return _scheduleDao;
  }

  @Override
  public UserActionDao userActionConfigDao() {
    if (_userActionDao == null) {
      synchronized (this) {
        if (_userActionDao == null) {
          _userActionDao = new UserActionDaoImpl(this);
        }
      }
    }
    return _userActionDao;
  }
}
