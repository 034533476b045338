/*
 * Defines the Room database for facility, beacon, department and phone-number data: seven SQLite
 * tables, a schema check for an existing file, and one DAO of each kind bound to this database.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and opens the
 * schema at version 4. createInvalidationTracker registers the same seven table names so observers
 * learn of writes to them. The cascading deletes in the table definitions depend on foreign-key
 * enforcement, which onOpen switches on for each connection. The three DAO getters lazily build
 * one instance each, share it through volatile fields, and synchronize on this object.
 */
package org.kp.m.locationsprovider.locationdb.repository.local;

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

/**
 * Concrete database that the base class's abstract DAO getters and schema hooks resolve to; the
 * suppressed warnings cover the unchecked and deprecated library calls used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FacilityLocationDatabase_Impl extends FacilityLocationDatabase {
  // Cached FacilityDao, created on first request. It is volatile so a thread that reads it without
  // holding the lock sees a fully constructed instance.
  public volatile FacilityDao _facilityDao;

  // Cached BeaconDao, built and published the same way as the facility DAO field.
  public volatile BeaconDao _beaconDao;

  // Cached DepartmentDao, built and published the same way as the facility DAO field.
  public volatile DepartmentDao _departmentDao;

  @Override
  public void clearAllTables() {
    // Fails fast when called from the main thread, because the deletes, checkpoint and VACUUM
    // below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes run in one transaction, so readers see either the old rows or empty
      // tables, never a mix.
      super.beginTransaction();
      // Foreign-key checks are put off until commit, because parents such as departmentCategory
      // are deleted before the department rows that still point at them. With every table empty at
      // commit, no violation remains.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `departmentCategory`");
      _db.execSQL("DELETE FROM `departmentType`");
      _db.execSQL("DELETE FROM `department`");
      _db.execSQL("DELETE FROM `facility`");
      _db.execSQL("DELETE FROM `beacon`");
      _db.execSQL("DELETE FROM `phoneNumberToDepartment`");
      _db.execSQL("DELETE FROM `phoneNumber`");
      // Without this mark, the endTransaction call in finally rolls the deletes back, for example
      // when any DELETE throws.
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure so the transaction, which the base class may nest, is always closed.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deleted pages reach the main file before
      // it is compacted. The returned cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called within an outer
      // transaction, the connection is still in one after endTransaction, so the file is left
      // uncompacted rather than throwing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Empty because none of these tables has full-text-search shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views, so no view maps to underlying tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must match those created in createAllTables. A write to a table left off
    // this list would not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "departmentCategory","departmentType","department","facility","beacon","phoneNumberToDepartment","phoneNumber");
  }

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Schema version 4 is handed to RoomOpenHelper, which compares it with the version stored in
    // the file to decide between create, migrate or destructive recreation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Every column is nullable with no default, matching the notNull false and null default
        // values that onValidateSchema expects. An INTEGER PRIMARY KEY aliases SQLite's rowid, so
        // a null _id on insert gets a generated key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `departmentCategory` (`_id` INTEGER, `name` TEXT, `orderNumber` INTEGER, PRIMARY KEY(`_id`))");
        // Deleting a departmentCategory row also deletes its departmentType rows, but only while
        // foreign keys are enabled, which onOpen does per connection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `departmentType` (`_id` INTEGER, `name` TEXT, `categoryId` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`categoryId`) REFERENCES `departmentCategory`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A department row is removed when its type, facility or category is deleted. It
        // references facility before that table exists, which SQLite allows because foreign-key
        // targets are resolved when rows are written, not when tables are created.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `department` (`_id` INTEGER, `categoryId` INTEGER, `typeId` INTEGER, `facilityId` INTEGER, `name` TEXT, `departmentName` TEXT, `street` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `formattedHours` TEXT, `serviceInd` INTEGER, `pharmacyId` TEXT, `refillableOnline` INTEGER, `temporarilyClosed` INTEGER, `showInList` INTEGER, `nhinId` TEXT, `departmentDescription` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`typeId`) REFERENCES `departmentType`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`facilityId`) REFERENCES `facility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`categoryId`) REFERENCES `departmentCategory`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The facility table has no foreign keys. Its deletion cascades into department and from
        // there into phoneNumberToDepartment.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `facility` (`_id` INTEGER, `name` TEXT, `facilityDescription` TEXT, `street` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `spotlightKey` TEXT, `latitude` REAL, `longitude` REAL, `hospitalInd` INTEGER, `afterHoursInd` INTEGER, `cpmFacilityId` TEXT, `formattedHours` TEXT, `affiliateInd` INTEGER, `ncalInd` INTEGER, `region` TEXT, `isHospital` INTEGER, `isPreferedFacility` INTEGER, `hasAfterHoursCare` INTEGER, `hasByAppointment` INTEGER, `hasUrgentCare` INTEGER, `hasWalkInCare` INTEGER, `hasEmergencyServices` INTEGER, `timezone` TEXT, `geofenceRadius` INTEGER, `geofenceEnabled` INTEGER, `geofenceLatitude` REAL, `geofenceLongitude` REAL, `facility_type` TEXT, `showPin` INTEGER, `temporarilyClosed` INTEGER, `tempClosedStartDate` TEXT, `tempClosedEndDate` TEXT, `generalHoursDescription` TEXT, PRIMARY KEY(`_id`))");
        // The beacon table has no foreign key, and its facilityId is TEXT rather than INTEGER, so
        // deleting a facility leaves its beacon rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `beacon` (`_id` INTEGER, `UUID` TEXT, `Major` INTEGER, `Minor` INTEGER, `facilityId` TEXT, PRIMARY KEY(`_id`))");
        // Because phoneNumberId alone is the primary key, a phone number links to at most one
        // department. For example, inserting (7, 1) and then (7, 2) conflicts on key 7. A row
        // disappears when either its department or its phone number is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phoneNumberToDepartment` (`phoneNumberId` INTEGER, `departmentId` INTEGER, PRIMARY KEY(`phoneNumberId`), FOREIGN KEY(`departmentId`) REFERENCES `department`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`phoneNumberId`) REFERENCES `phoneNumber`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phoneNumber` (`_id` INTEGER, `name` TEXT, `orderNumber` INTEGER, `number` TEXT, `ttyInd` INTEGER, `tollFreeInd` INTEGER, `phoneNumberDescription` TEXT, `formattedHoursDescription` TEXT, PRIMARY KEY(`_id`))");
        // Room's bookkeeping table, created alongside the entity tables, holds the schema identity
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same identity literal that is passed to RoomOpenHelper below. If the two
        // differ, the stored identity no longer matches the expected one on the next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0eadca6a025187136e5565eff98c0b81')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Tables are dropped individually with IF EXISTS, so a file missing some of them still
        // drops cleanly.
        _db.execSQL("DROP TABLE IF EXISTS `departmentCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `departmentType`");
        _db.execSQL("DROP TABLE IF EXISTS `department`");
        _db.execSQL("DROP TABLE IF EXISTS `facility`");
        _db.execSQL("DROP TABLE IF EXISTS `beacon`");
        _db.execSQL("DROP TABLE IF EXISTS `phoneNumberToDepartment`");
        _db.execSQL("DROP TABLE IF EXISTS `phoneNumber`");
        // mCallbacks may be null when no callbacks were registered on the builder, so it is
        // checked before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback is told that data was discarded by a destructive migration,
            // after all tables are gone.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a brand-new file, so callbacks can seed data into tables
        // that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // The base class keeps this connection as its current database before any other open work,
        // so later calls on the database object use it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection before user callbacks run, so writes made in
        // onOpen callbacks can already notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before migrations alter tables. The empty
        // shadow-table map shows there are none for these tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // Compares each table in the file against the expected schema in a fixed order and returns
      // at the first mismatch. Later tables are then not checked or reported. A true result with
      // no message means all seven tables match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDepartmentCategory = new HashMap<String, TableInfo.Column>(3);
        // The Column arguments are name, declared type, not-null flag, primary-key position (1 for
        // the key column, 0 for others) and default value. Any difference from the file, such as a
        // NOT NULL or a changed type, makes the table unequal.
        _columnsDepartmentCategory.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentCategory.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartmentCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepartmentCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartmentCategory = new TableInfo("departmentCategory", _columnsDepartmentCategory, _foreignKeysDepartmentCategory, _indicesDepartmentCategory);
        // Reads the live table definition, including its columns, foreign keys and indices, from
        // the open file for comparison.
        final TableInfo _existingDepartmentCategory = TableInfo.read(_db, "departmentCategory");
        if (! _infoDepartmentCategory.equals(_existingDepartmentCategory)) {
          // The failure message names the table and its entity class, followed by the expected and
          // found definitions. RoomOpenHelper uses it to report the mismatch instead of opening.
          return new RoomOpenHelper.ValidationResult(false, "departmentCategory(org.kp.m.locationsprovider.searchpharmacy.repository.local.DepartmentCategory).\n"
                  + " Expected:\n" + _infoDepartmentCategory + "\n"
                  + " Found:\n" + _existingDepartmentCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsDepartmentType = new HashMap<String, TableInfo.Column>(3);
        _columnsDepartmentType.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentType.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartmentType = new HashSet<TableInfo.ForeignKey>(1);
        // Each ForeignKey records the referenced table, the on-delete action, the on-update
        // action, and the child and parent column lists. They must match the CASCADE and NO ACTION
        // clauses in createAllTables exactly.
        _foreignKeysDepartmentType.add(new TableInfo.ForeignKey("departmentCategory", "CASCADE", "NO ACTION", Arrays.asList("categoryId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesDepartmentType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartmentType = new TableInfo("departmentType", _columnsDepartmentType, _foreignKeysDepartmentType, _indicesDepartmentType);
        final TableInfo _existingDepartmentType = TableInfo.read(_db, "departmentType");
        if (! _infoDepartmentType.equals(_existingDepartmentType)) {
          return new RoomOpenHelper.ValidationResult(false, "departmentType(org.kp.m.locationsprovider.searchpharmacy.repository.local.DepartmentType).\n"
                  + " Expected:\n" + _infoDepartmentType + "\n"
                  + " Found:\n" + _existingDepartmentType);
        }
        // The map's initial capacity equals the 18 columns registered below. It is only a sizing
        // hint and does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsDepartment = new HashMap<String, TableInfo.Column>(18);
        _columnsDepartment.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("typeId", new TableInfo.Column("typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("departmentName", new TableInfo.Column("departmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("formattedHours", new TableInfo.Column("formattedHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("serviceInd", new TableInfo.Column("serviceInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("pharmacyId", new TableInfo.Column("pharmacyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("refillableOnline", new TableInfo.Column("refillableOnline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("temporarilyClosed", new TableInfo.Column("temporarilyClosed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("showInList", new TableInfo.Column("showInList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("nhinId", new TableInfo.Column("nhinId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("departmentDescription", new TableInfo.Column("departmentDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Three foreign keys: to departmentType, facility and departmentCategory. Each must match
        // the constraint created for department, or validation fails even when the columns agree.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartment = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysDepartment.add(new TableInfo.ForeignKey("departmentType", "CASCADE", "NO ACTION", Arrays.asList("typeId"), Arrays.asList("_id")));
        _foreignKeysDepartment.add(new TableInfo.ForeignKey("facility", "CASCADE", "NO ACTION", Arrays.asList("facilityId"), Arrays.asList("_id")));
        _foreignKeysDepartment.add(new TableInfo.ForeignKey("departmentCategory", "CASCADE", "NO ACTION", Arrays.asList("categoryId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartment = new TableInfo("department", _columnsDepartment, _foreignKeysDepartment, _indicesDepartment);
        final TableInfo _existingDepartment = TableInfo.read(_db, "department");
        if (! _infoDepartment.equals(_existingDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "department(org.kp.m.locationsprovider.searchpharmacy.repository.local.DepartmentTable).\n"
                  + " Expected:\n" + _infoDepartment + "\n"
                  + " Found:\n" + _existingDepartment);
        }
        // The facility table has 35 columns, the largest set checked. Adding a field means
        // changing both this map and the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFacility = new HashMap<String, TableInfo.Column>(35);
        _columnsFacility.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("facilityDescription", new TableInfo.Column("facilityDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("spotlightKey", new TableInfo.Column("spotlightKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("hospitalInd", new TableInfo.Column("hospitalInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("afterHoursInd", new TableInfo.Column("afterHoursInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("cpmFacilityId", new TableInfo.Column("cpmFacilityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("formattedHours", new TableInfo.Column("formattedHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("affiliateInd", new TableInfo.Column("affiliateInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("ncalInd", new TableInfo.Column("ncalInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("isHospital", new TableInfo.Column("isHospital", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("isPreferedFacility", new TableInfo.Column("isPreferedFacility", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("hasAfterHoursCare", new TableInfo.Column("hasAfterHoursCare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("hasByAppointment", new TableInfo.Column("hasByAppointment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("hasUrgentCare", new TableInfo.Column("hasUrgentCare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("hasWalkInCare", new TableInfo.Column("hasWalkInCare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("hasEmergencyServices", new TableInfo.Column("hasEmergencyServices", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("geofenceRadius", new TableInfo.Column("geofenceRadius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("geofenceEnabled", new TableInfo.Column("geofenceEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("geofenceLatitude", new TableInfo.Column("geofenceLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("geofenceLongitude", new TableInfo.Column("geofenceLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("facility_type", new TableInfo.Column("facility_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("showPin", new TableInfo.Column("showPin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("temporarilyClosed", new TableInfo.Column("temporarilyClosed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("tempClosedStartDate", new TableInfo.Column("tempClosedStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("tempClosedEndDate", new TableInfo.Column("tempClosedEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("generalHoursDescription", new TableInfo.Column("generalHoursDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacility = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFacility = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFacility = new TableInfo("facility", _columnsFacility, _foreignKeysFacility, _indicesFacility);
        final TableInfo _existingFacility = TableInfo.read(_db, "facility");
        if (! _infoFacility.equals(_existingFacility)) {
          return new RoomOpenHelper.ValidationResult(false, "facility(org.kp.m.locationsprovider.locationdb.repository.local.Facility).\n"
                  + " Expected:\n" + _infoFacility + "\n"
                  + " Found:\n" + _existingFacility);
        }
        final HashMap<String, TableInfo.Column> _columnsBeacon = new HashMap<String, TableInfo.Column>(5);
        _columnsBeacon.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacon.put("UUID", new TableInfo.Column("UUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacon.put("Major", new TableInfo.Column("Major", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacon.put("Minor", new TableInfo.Column("Minor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // facilityId is expected as TEXT here, consistent with the beacon CREATE statement, so
        // changing it to INTEGER in only one place fails validation.
        _columnsBeacon.put("facilityId", new TableInfo.Column("facilityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeacon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBeacon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeacon = new TableInfo("beacon", _columnsBeacon, _foreignKeysBeacon, _indicesBeacon);
        final TableInfo _existingBeacon = TableInfo.read(_db, "beacon");
        if (! _infoBeacon.equals(_existingBeacon)) {
          return new RoomOpenHelper.ValidationResult(false, "beacon(org.kp.m.locationsprovider.locationdb.repository.local.Beacon).\n"
                  + " Expected:\n" + _infoBeacon + "\n"
                  + " Found:\n" + _existingBeacon);
        }
        final HashMap<String, TableInfo.Column> _columnsPhoneNumberToDepartment = new HashMap<String, TableInfo.Column>(2);
        // phoneNumberId has primary-key position 1 and departmentId has 0, which matches the
        // single-column key in the CREATE statement.
        _columnsPhoneNumberToDepartment.put("phoneNumberId", new TableInfo.Column("phoneNumberId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumberToDepartment.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both link-table foreign keys cascade on delete, so this table never holds a row whose
        // department or phone number is gone, as long as enforcement is on.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneNumberToDepartment = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPhoneNumberToDepartment.add(new TableInfo.ForeignKey("department", "CASCADE", "NO ACTION", Arrays.asList("departmentId"), Arrays.asList("_id")));
        _foreignKeysPhoneNumberToDepartment.add(new TableInfo.ForeignKey("phoneNumber", "CASCADE", "NO ACTION", Arrays.asList("phoneNumberId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesPhoneNumberToDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoneNumberToDepartment = new TableInfo("phoneNumberToDepartment", _columnsPhoneNumberToDepartment, _foreignKeysPhoneNumberToDepartment, _indicesPhoneNumberToDepartment);
        final TableInfo _existingPhoneNumberToDepartment = TableInfo.read(_db, "phoneNumberToDepartment");
        if (! _infoPhoneNumberToDepartment.equals(_existingPhoneNumberToDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "phoneNumberToDepartment(org.kp.m.locationsprovider.searchpharmacy.repository.local.PhoneToDepartment).\n"
                  + " Expected:\n" + _infoPhoneNumberToDepartment + "\n"
                  + " Found:\n" + _existingPhoneNumberToDepartment);
        }
        final HashMap<String, TableInfo.Column> _columnsPhoneNumber = new HashMap<String, TableInfo.Column>(8);
        _columnsPhoneNumber.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumber.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumber.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumber.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumber.put("ttyInd", new TableInfo.Column("ttyInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumber.put("tollFreeInd", new TableInfo.Column("tollFreeInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumber.put("phoneNumberDescription", new TableInfo.Column("phoneNumberDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumber.put("formattedHoursDescription", new TableInfo.Column("formattedHoursDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneNumber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoneNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoneNumber = new TableInfo("phoneNumber", _columnsPhoneNumber, _foreignKeysPhoneNumber, _indicesPhoneNumber);
        final TableInfo _existingPhoneNumber = TableInfo.read(_db, "phoneNumber");
        if (! _infoPhoneNumber.equals(_existingPhoneNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "phoneNumber(org.kp.m.locationsprovider.searchpharmacy.repository.local.PhoneNumber).\n"
                  + " Expected:\n" + _infoPhoneNumber + "\n"
                  + " Found:\n" + _existingPhoneNumber);
        }
        // Reached only when all seven comparisons succeeded.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0eadca6a025187136e5565eff98c0b81", "88ffd43ab876449c4ee055ec7dbf16b1");
    // A null configuration name gives an in-memory database from the SQLite helper, while a
    // non-null name opens that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete SQLite implementation. This method
    // only supplies the name and the schema callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so any version change relies on migrations supplied
    // through the builder or on destructive recreation.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No AutoMigrationSpec classes are required, matching the empty migration list above.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type-converter classes its implementation reports needing, so
    // Room can check that those converters were supplied when building the database.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FacilityDao.class, FacilityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BeaconDao.class, BeaconDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DepartmentDao.class, DepartmentDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public FacilityDao getFacilityDao() {
    // Fast path that avoids locking once the DAO exists. The volatile read makes the published
    // instance safe to return.
    if (_facilityDao != null) {
      return _facilityDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock because another thread may have created the DAO between the
        // first check and acquiring the monitor. Without this check, two instances could be built.
        if(_facilityDao == null) {
          // The DAO receives this database, so its queries run on the same open helper and
          // invalidation tracker.
          _facilityDao = new FacilityDaoImpl(this);
        }
        return _facilityDao;
      }
    }
  }

  @Override
  public BeaconDao getBeaconDao() {
    // Same double-checked lazy creation as the facility DAO, using the same monitor, so creating
    // any of the three DAOs serializes with the others.
    if (_beaconDao != null) {
      return _beaconDao;
    } else {
      synchronized(this) {
        if(_beaconDao == null) {
          _beaconDao = new BeaconDaoImpl(this);
        }
        return _beaconDao;
      }
    }
  }

  @Override
  public DepartmentDao getDepartmentDao() {
    if (_departmentDao != null) {
      return _departmentDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so that concurrent first calls still share a single
        // DepartmentDaoImpl bound to this database.
        if(_departmentDao == null) {
          _departmentDao = new DepartmentDaoImpl(this);
        }
        return _departmentDao;
      }
    }
  }
}
