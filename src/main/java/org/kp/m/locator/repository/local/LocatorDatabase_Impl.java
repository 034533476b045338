/*
 * Defines the Room-backed SQLite store for the locator data: thirteen tables covering facilities,
 * departments, phone numbers and their link tables, opening hours, plan types, regions and service
 * areas. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates
 * the schema at version 3, and it checks the identity hash stored in room_master_table against the
 * expected one. Once the database is open, clearAllTables and the DAO getters work against the
 * same connection. Each DAO getter lazily builds one implementation bound to this database and
 * caches it in a volatile field. The same thirteen table names appear in the create, drop, clear,
 * invalidation and validation steps, so a table added to one list has to be added to all of them.
 */
package org.kp.m.locator.repository.local;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.kp.m.locator.repository.local.dao.FacilityDao;
import org.kp.m.locator.repository.local.dao.FacilityDaoBase;
import org.kp.m.locator.repository.local.dao.FacilityTypeDao;
import org.kp.m.locator.repository.local.dao.FacilityTypeDaoImpl;
import org.kp.m.locator.repository.local.dao.HealthPlanDao;
import org.kp.m.locator.repository.local.dao.HealthPlanDaoImpl;
import org.kp.m.locator.repository.local.dao.HoursDao;
import org.kp.m.locator.repository.local.dao.HoursDaoBase;
import org.kp.m.locator.repository.local.dao.ServiceDao;
import org.kp.m.locator.repository.local.dao.ServiceDaoBase;

/**
 * Concrete database that supplies the schema callbacks and DAO instances for LocatorDatabase;
 * every DAO it builds receives this instance and runs its queries through it.
 */
public final class LocatorDatabase_Impl extends LocatorDatabase {
    /**
     * Caches the LocalDataSource (a FacilityLocalDataSource) returned by getFacilityDao; it stays
     * null until the first call. volatile lets the unsynchronized fast-path read see an instance
     * fully published by another thread.
     */
    public volatile LocalDataSource facilityDao;
    /**
     * Caches the FacilityTypeDao returned by getPlanTypeDao; it is null until the first call, and
     * it is volatile for the same double-checked pattern.
     */
    public volatile FacilityTypeDao planTypeDao;
    /**
     * Caches the HealthPlanDao returned by getRegionDao; it is null until the first call, and it
     * is volatile for the same double-checked pattern.
     */
    public volatile HealthPlanDao regionDao;
    /**
     * Caches the ServiceAtGlanceDao returned by getServiceAtGlanceDao; it is null until the first
     * call, and it is volatile for the same double-checked pattern.
     */
    public volatile ServiceAtGlanceDao serviceAtGlanceDao;

    /**
     * Empties all thirteen tables in one transaction but keeps the schema, then compacts the file.
     * If any DELETE throws, the transaction is not marked successful, so endTransaction rolls back
     * every deletion together.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
        // are blocking disk work.
        super.assertNotMainThread();
        // Takes the writable handle before the try block so the finally clause can use it for the
        // checkpoint and VACUUM whatever the outcome.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Goes through RoomDatabase's transaction methods rather than the raw handle, so
            // Room's own transaction bookkeeping and table invalidation take part.
            super.beginTransaction();
            // Foreign keys are on for this connection (see onOpen), and several tables reference
            // facility or departmentCategory. Deferring the checks until commit lets the deletes
            // run in any order, for example serviceAtGlance before facility, without an
            // intermediate constraint failure.
            writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // The tables are removed in the same order the invalidation tracker lists them. With
            // checks deferred, only the final state, in which every table is empty, has to satisfy
            // the constraints.
            writableDatabase.execSQL("DELETE FROM `serviceAtGlance`");
            writableDatabase.execSQL("DELETE FROM `facility`");
            writableDatabase.execSQL("DELETE FROM `region`");
            writableDatabase.execSQL("DELETE FROM `departmentCategory`");
            writableDatabase.execSQL("DELETE FROM `planType`");
            writableDatabase.execSQL("DELETE FROM `phoneNumber`");
            writableDatabase.execSQL("DELETE FROM `phoneNumberToFacility`");
            writableDatabase.execSQL("DELETE FROM `departmentType`");
            writableDatabase.execSQL("DELETE FROM `department`");
            writableDatabase.execSQL("DELETE FROM `phoneNumberToDepartment`");
            writableDatabase.execSQL("DELETE FROM `exceptionHours`");
            writableDatabase.execSQL("DELETE FROM `dailyHours`");
            writableDatabase.execSQL("DELETE FROM `serviceArea`");
            // Without this mark, endTransaction rolls the deletions back instead of committing
            // them.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE threw, so the transaction is always closed before the file
            // maintenance below.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction
            // open, the nested endTransaction leaves it active, so the space is only reclaimed
            // when no transaction remains.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the tracker that tells observers which tables changed after a write.
     */
    @Override // androidx.room.RoomDatabase
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow-table or view mappings. The varargs list names exactly
        // the thirteen tables, so a write to any other table name would not trigger invalidation.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "serviceAtGlance", "facility", "region", "departmentCategory", "planType", "phoneNumber", "phoneNumberToFacility", "departmentType", "department", "phoneNumberToDepartment", "exceptionHours", "dailyHours", "serviceArea");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // Builds the platform open helper from the configuration's factory, context and database
        // name. The callback is a RoomOpenHelper whose delegate declares schema version 3. The two
        // trailing strings are the expected identity hash and the legacy hash, which
        // RoomOpenHelper compares with the row stored in room_master_table when it opens the
        // database.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs on a fresh database file. Every statement uses IF NOT EXISTS, so running it
                // again leaves existing tables alone. A foreign key may name a table created later
                // in this method because SQLite checks the reference only when rows are written.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `serviceAtGlance` (`_id` INTEGER, `facilityId` INTEGER, `type` TEXT, `status` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`facilityId`) REFERENCES `facility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // facility is the parent table for the cascading keys of serviceAtGlance and
                // planType. Deleting a facility row removes its service-at-glance and plan-type
                // rows only while foreign_keys is ON.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `facility` (`name` TEXT, `_id` INTEGER, `facilityDescription` TEXT, `city` TEXT, `street` TEXT, `state` TEXT, `spotlightKey` TEXT, `zip` TEXT, `latitude` REAL, `longitude` REAL, `afterHoursInd` INTEGER, `hospitalInd` INTEGER, `formattedHours` TEXT, `cpmFacilityId` TEXT, `ncalInd` INTEGER, `affiliateInd` INTEGER, `region` TEXT, `isPreferedFacility` INTEGER, `isHospital` INTEGER, `hasAfterHoursCare` INTEGER, `hasUrgentCare` INTEGER, `hasByAppointment` INTEGER, `hasWalkInCare` INTEGER, `timezone` TEXT, `hasEmergencyServices` INTEGER, `geofenceRadius` INTEGER, `geofenceLatitude` REAL, `geofenceEnabled` INTEGER, `geofenceLongitude` REAL, `showPin` INTEGER, `facility_type` TEXT, `temporarilyClosed` INTEGER, `tempClosedStartDate` TEXT, `tempClosedEndDate` TEXT, `generalHoursDescription` TEXT, PRIMARY KEY(`_id`))");
                // In region, serviceArea and the link and hours tables, the AUTOINCREMENT key
                // means SQLite assigns _id and never reuses a removed value.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `region` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `name` TEXT, `maxLatitude` REAL, `maxLongitude` REAL, `minLatitude` REAL, `minLongitude` REAL, `uiVersion` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `departmentCategory` (`_id` INTEGER, `name` TEXT, `orderNumber` INTEGER, PRIMARY KEY(`_id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `planType` (`_id` INTEGER, `facilityId` INTEGER, `type` TEXT, `desc` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`facilityId`) REFERENCES `facility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `phoneNumber` (`_id` INTEGER, `name` TEXT, `phoneNumberDescription` TEXT, `formattedHoursDescription` TEXT, `orderNumber` INTEGER, `number` TEXT, `ttyInd` INTEGER, `tollFreeInd` INTEGER, PRIMARY KEY(`_id`))");
                // The two phone-number link tables store ids with no declared foreign keys, so
                // deleting a phone number, facility or department does not remove their link rows.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `phoneNumberToFacility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `phoneNumberId` INTEGER, `facilityId` INTEGER)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `departmentType` (`_id` INTEGER, `name` TEXT, `categoryId` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`categoryId`) REFERENCES `departmentCategory`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `department` (`_id` INTEGER, `categoryId` INTEGER, `typeId` INTEGER, `facilityId` INTEGER, `name` TEXT, `departmentName` TEXT, `departmentDescription` TEXT, `street` TEXT, `CITY` TEXT, `state` TEXT, `ZIP` TEXT, `formattedHours` TEXT, `serviceInd` INTEGER, `pharmacyId` TEXT, `refillableOnline` INTEGER, `temporarilyClosed` INTEGER, `showInList` INTEGER, `nhinId` TEXT, PRIMARY KEY(`_id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `phoneNumberToDepartment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `phoneNumberId` INTEGER, `departmentId` INTEGER)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `exceptionHours` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `facilityId` INTEGER, `departmentId` INTEGER, `startDateTime` INTEGER, `endDateTime` INTEGER, `timezone` TEXT, `open24hours` INTEGER, `closed` INTEGER, `message` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `dailyHours` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `facilityId` INTEGER, `departmentId` INTEGER, `dayOfWeek` TEXT, `shift1StartTime` INTEGER, `shift1EndTime` INTEGER, `shift2StartTime` INTEGER, `shift2EndTime` INTEGER, `timezone` TEXT, `open24hours` INTEGER, `closed` INTEGER)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `serviceArea` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `name` TEXT, `maxLatitude` REAL, `maxLongitude` REAL, `minLatitude` REAL, `minLongitude` REAL)");
                // Room's bookkeeping table holds the schema identity hash, which is checked on
                // every later open.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at the fixed id, overwriting any earlier
                // hash. The value must equal the first hash passed to RoomOpenHelper, or opening
                // the database fails the identity check.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20770a05e495f4dd75b9b3ac565d6e5f')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Used for destructive migration: all thirteen tables are dropped, losing their
                // data, after which Room rebuilds them through createAllTables.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `serviceAtGlance`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `facility`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `region`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `departmentCategory`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `planType`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `phoneNumber`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `phoneNumberToFacility`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `departmentType`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `department`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `phoneNumberToDepartment`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `exceptionHours`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `dailyHours`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `serviceArea`");
                // Registered callbacks are told about the destructive migration after the drops,
                // with the same handle. A null list simply skips the notification.
                if (LocatorDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = LocatorDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only relays the creation event to any registered callbacks. Table creation has
                // already happened in createAllTables.
                if (LocatorDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = LocatorDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the opened handle in the base class before anything else, so later
                // RoomDatabase calls use this connection.
                LocatorDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                // SQLite keeps foreign-key enforcement off per connection unless switched on, so
                // without this the CASCADE clauses would never fire. clearAllTables relies on
                // enforcement being active and defers it.
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                // Sets up the tracker's change-tracking state on this connection. Observers of the
                // thirteen tables depend on it.
                LocatorDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                // Callbacks get onOpen last, once keys and tracking are in place.
                if (LocatorDatabase_Impl.this.mCallbacks != null) {
                    Iterator it = LocatorDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes full-text-search sync triggers before a migration runs. This schema
                // declares no FTS tables, so the call only matters if such triggers exist.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // No work is needed after a migration; the hook exists to satisfy the delegate
            // contract.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Validation builds the expected TableInfo for each table in turn, reads the live
                // one and stops at the first mismatch. The failure message names the table, the
                // entity class and both descriptions, so a schema drift shows up as one readable
                // error.
                HashMap hashMap = new HashMap(4);
                // The Column arguments are name, declared type, not-null flag, primary-key
                // position, default value and origin. _id is position 1, every other column is 0,
                // and no column is NOT NULL or has a default, matching the DDL.
                hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", false, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(1);
                // ForeignKey takes the referenced table, the on-delete action, the on-update
                // action, then the local and referenced column lists. Here that is facilityId to
                // facility._id with CASCADE on delete, as the CREATE statement declares.
                hashSet.add(new TableInfo.ForeignKey("facility", "CASCADE", "NO ACTION", Arrays.asList("facilityId"), Arrays.asList("_id")));
                TableInfo tableInfo = new TableInfo("serviceAtGlance", hashMap, hashSet, new HashSet(0));
                // Reads the actual columns, foreign keys and indices from the open database, so
                // any difference from the DDL makes the equality check fail.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "serviceAtGlance");
                // Equality covers columns, foreign keys and indices. A column added to the entity
                // but not to the table, or with a changed affinity, returns failure here.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "serviceAtGlance(org.kp.m.locator.repository.local.ServiceAtGlanceData).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // The capacity of 35 equals the facility column count. Each column in the CREATE
                // statement needs a matching entry, or validation reports a mismatch.
                HashMap hashMap2 = new HashMap(35);
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap2.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap2.put("facilityDescription", new TableInfo.Column("facilityDescription", "TEXT", false, 0, null, 1));
                hashMap2.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
                hashMap2.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
                hashMap2.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
                hashMap2.put("spotlightKey", new TableInfo.Column("spotlightKey", "TEXT", false, 0, null, 1));
                hashMap2.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, 1));
                hashMap2.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                hashMap2.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                hashMap2.put("afterHoursInd", new TableInfo.Column("afterHoursInd", "INTEGER", false, 0, null, 1));
                hashMap2.put("hospitalInd", new TableInfo.Column("hospitalInd", "INTEGER", false, 0, null, 1));
                hashMap2.put("formattedHours", new TableInfo.Column("formattedHours", "TEXT", false, 0, null, 1));
                hashMap2.put("cpmFacilityId", new TableInfo.Column("cpmFacilityId", "TEXT", false, 0, null, 1));
                hashMap2.put("ncalInd", new TableInfo.Column("ncalInd", "INTEGER", false, 0, null, 1));
                hashMap2.put("affiliateInd", new TableInfo.Column("affiliateInd", "INTEGER", false, 0, null, 1));
                hashMap2.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
                hashMap2.put("isPreferedFacility", new TableInfo.Column("isPreferedFacility", "INTEGER", false, 0, null, 1));
                hashMap2.put("isHospital", new TableInfo.Column("isHospital", "INTEGER", false, 0, null, 1));
                hashMap2.put("hasAfterHoursCare", new TableInfo.Column("hasAfterHoursCare", "INTEGER", false, 0, null, 1));
                hashMap2.put("hasUrgentCare", new TableInfo.Column("hasUrgentCare", "INTEGER", false, 0, null, 1));
                hashMap2.put("hasByAppointment", new TableInfo.Column("hasByAppointment", "INTEGER", false, 0, null, 1));
                hashMap2.put("hasWalkInCare", new TableInfo.Column("hasWalkInCare", "INTEGER", false, 0, null, 1));
                hashMap2.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
                hashMap2.put("hasEmergencyServices", new TableInfo.Column("hasEmergencyServices", "INTEGER", false, 0, null, 1));
                hashMap2.put("geofenceRadius", new TableInfo.Column("geofenceRadius", "INTEGER", false, 0, null, 1));
                hashMap2.put("geofenceLatitude", new TableInfo.Column("geofenceLatitude", "REAL", false, 0, null, 1));
                hashMap2.put("geofenceEnabled", new TableInfo.Column("geofenceEnabled", "INTEGER", false, 0, null, 1));
                hashMap2.put("geofenceLongitude", new TableInfo.Column("geofenceLongitude", "REAL", false, 0, null, 1));
                hashMap2.put("showPin", new TableInfo.Column("showPin", "INTEGER", false, 0, null, 1));
                hashMap2.put("facility_type", new TableInfo.Column("facility_type", "TEXT", false, 0, null, 1));
                hashMap2.put("temporarilyClosed", new TableInfo.Column("temporarilyClosed", "INTEGER", false, 0, null, 1));
                hashMap2.put("tempClosedStartDate", new TableInfo.Column("tempClosedStartDate", "TEXT", false, 0, null, 1));
                hashMap2.put("tempClosedEndDate", new TableInfo.Column("tempClosedEndDate", "TEXT", false, 0, null, 1));
                hashMap2.put("generalHoursDescription", new TableInfo.Column("generalHoursDescription", "TEXT", false, 0, null, 1));
                // facility declares no foreign keys and no indices, so both sets are empty.
                TableInfo tableInfo2 = new TableInfo("facility", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "facility");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "facility(org.kp.m.locator.repository.local.FacilityEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(8);
                hashMap3.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap3.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap3.put("maxLatitude", new TableInfo.Column("maxLatitude", "REAL", false, 0, null, 1));
                hashMap3.put("maxLongitude", new TableInfo.Column("maxLongitude", "REAL", false, 0, null, 1));
                hashMap3.put("minLatitude", new TableInfo.Column("minLatitude", "REAL", false, 0, null, 1));
                hashMap3.put("minLongitude", new TableInfo.Column("minLongitude", "REAL", false, 0, null, 1));
                hashMap3.put("uiVersion", new TableInfo.Column("uiVersion", "TEXT", false, 0, null, 1));
                // region has eight columns including uiVersion. serviceArea, validated last, has
                // the same layout without uiVersion.
                TableInfo tableInfo3 = new TableInfo("region", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "region");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "region(org.kp.m.locator.repository.local.model.Region).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(3);
                hashMap4.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap4.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap4.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", false, 0, null, 1));
                TableInfo tableInfo4 = new TableInfo("departmentCategory", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "departmentCategory");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "departmentCategory(org.kp.m.locator.repository.local.model.DepartmentCategory).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                HashMap hashMap5 = new HashMap(4);
                hashMap5.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap5.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", false, 0, null, 1));
                hashMap5.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap5.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
                HashSet hashSet2 = new HashSet(1);
                // planType's key to facility mirrors serviceAtGlance's: cascade on delete, no
                // action on update.
                hashSet2.add(new TableInfo.ForeignKey("facility", "CASCADE", "NO ACTION", Arrays.asList("facilityId"), Arrays.asList("_id")));
                TableInfo tableInfo5 = new TableInfo("planType", hashMap5, hashSet2, new HashSet(0));
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "planType");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "planType(org.kp.m.locator.repository.local.model.PlanType).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                HashMap hashMap6 = new HashMap(8);
                hashMap6.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap6.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap6.put("phoneNumberDescription", new TableInfo.Column("phoneNumberDescription", "TEXT", false, 0, null, 1));
                hashMap6.put("formattedHoursDescription", new TableInfo.Column("formattedHoursDescription", "TEXT", false, 0, null, 1));
                hashMap6.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", false, 0, null, 1));
                hashMap6.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
                hashMap6.put("ttyInd", new TableInfo.Column("ttyInd", "INTEGER", false, 0, null, 1));
                hashMap6.put("tollFreeInd", new TableInfo.Column("tollFreeInd", "INTEGER", false, 0, null, 1));
                TableInfo tableInfo6 = new TableInfo("phoneNumber", hashMap6, new HashSet(0), new HashSet(0));
                TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "phoneNumber");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "phoneNumber(org.kp.m.locator.repository.local.model.PhoneNumber).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                HashMap hashMap7 = new HashMap(3);
                hashMap7.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap7.put("phoneNumberId", new TableInfo.Column("phoneNumberId", "INTEGER", false, 0, null, 1));
                hashMap7.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", false, 0, null, 1));
                // Both phone-number link tables are expected to have no foreign keys. Adding one
                // to the DDL without adding it here fails validation.
                TableInfo tableInfo7 = new TableInfo("phoneNumberToFacility", hashMap7, new HashSet(0), new HashSet(0));
                TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "phoneNumberToFacility");
                if (!tableInfo7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(false, "phoneNumberToFacility(org.kp.m.locator.repository.local.model.PhoneNumberToFacility).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                HashMap hashMap8 = new HashMap(3);
                hashMap8.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap8.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap8.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
                HashSet hashSet3 = new HashSet(1);
                // departmentType is the only table whose parent is departmentCategory rather than
                // facility.
                hashSet3.add(new TableInfo.ForeignKey("departmentCategory", "CASCADE", "NO ACTION", Arrays.asList("categoryId"), Arrays.asList("_id")));
                TableInfo tableInfo8 = new TableInfo("departmentType", hashMap8, hashSet3, new HashSet(0));
                TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "departmentType");
                if (!tableInfo8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, "departmentType(org.kp.m.locator.repository.local.model.DepartmentType).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                HashMap hashMap9 = new HashMap(18);
                hashMap9.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap9.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
                hashMap9.put("typeId", new TableInfo.Column("typeId", "INTEGER", false, 0, null, 1));
                hashMap9.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", false, 0, null, 1));
                hashMap9.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap9.put("departmentName", new TableInfo.Column("departmentName", "TEXT", false, 0, null, 1));
                hashMap9.put("departmentDescription", new TableInfo.Column("departmentDescription", "TEXT", false, 0, null, 1));
                hashMap9.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
                // CITY and ZIP are upper case in department while facility uses city and zip. The
                // names here must match the DDL's spelling as written.
                hashMap9.put("CITY", new TableInfo.Column("CITY", "TEXT", false, 0, null, 1));
                hashMap9.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
                hashMap9.put("ZIP", new TableInfo.Column("ZIP", "TEXT", false, 0, null, 1));
                hashMap9.put("formattedHours", new TableInfo.Column("formattedHours", "TEXT", false, 0, null, 1));
                hashMap9.put("serviceInd", new TableInfo.Column("serviceInd", "INTEGER", false, 0, null, 1));
                hashMap9.put("pharmacyId", new TableInfo.Column("pharmacyId", "TEXT", false, 0, null, 1));
                hashMap9.put("refillableOnline", new TableInfo.Column("refillableOnline", "INTEGER", false, 0, null, 1));
                hashMap9.put("temporarilyClosed", new TableInfo.Column("temporarilyClosed", "INTEGER", false, 0, null, 1));
                hashMap9.put("showInList", new TableInfo.Column("showInList", "INTEGER", false, 0, null, 1));
                hashMap9.put("nhinId", new TableInfo.Column("nhinId", "TEXT", false, 0, null, 1));
                TableInfo tableInfo9 = new TableInfo("department", hashMap9, new HashSet(0), new HashSet(0));
                TableInfo read9 = TableInfo.read(supportSQLiteDatabase, "department");
                if (!tableInfo9.equals(read9)) {
                    return new RoomOpenHelper.ValidationResult(false, "department(org.kp.m.locator.repository.local.model.DepartmentEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                }
                HashMap hashMap10 = new HashMap(3);
                hashMap10.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap10.put("phoneNumberId", new TableInfo.Column("phoneNumberId", "INTEGER", false, 0, null, 1));
                hashMap10.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", false, 0, null, 1));
                TableInfo tableInfo10 = new TableInfo("phoneNumberToDepartment", hashMap10, new HashSet(0), new HashSet(0));
                TableInfo read10 = TableInfo.read(supportSQLiteDatabase, "phoneNumberToDepartment");
                if (!tableInfo10.equals(read10)) {
                    return new RoomOpenHelper.ValidationResult(false, "phoneNumberToDepartment(org.kp.m.locator.repository.local.model.PhoneNumberToDepartment).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                }
                HashMap hashMap11 = new HashMap(9);
                hashMap11.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap11.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", false, 0, null, 1));
                hashMap11.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", false, 0, null, 1));
                hashMap11.put("startDateTime", new TableInfo.Column("startDateTime", "INTEGER", false, 0, null, 1));
                hashMap11.put("endDateTime", new TableInfo.Column("endDateTime", "INTEGER", false, 0, null, 1));
                hashMap11.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
                hashMap11.put("open24hours", new TableInfo.Column("open24hours", "INTEGER", false, 0, null, 1));
                hashMap11.put("closed", new TableInfo.Column("closed", "INTEGER", false, 0, null, 1));
                hashMap11.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                TableInfo tableInfo11 = new TableInfo("exceptionHours", hashMap11, new HashSet(0), new HashSet(0));
                TableInfo read11 = TableInfo.read(supportSQLiteDatabase, "exceptionHours");
                if (!tableInfo11.equals(read11)) {
                    return new RoomOpenHelper.ValidationResult(false, "exceptionHours(org.kp.m.locator.repository.local.model.ExceptionHoursEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + read11);
                }
                HashMap hashMap12 = new HashMap(11);
                hashMap12.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap12.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", false, 0, null, 1));
                hashMap12.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", false, 0, null, 1));
                hashMap12.put("dayOfWeek", new TableInfo.Column("dayOfWeek", "TEXT", false, 0, null, 1));
                hashMap12.put("shift1StartTime", new TableInfo.Column("shift1StartTime", "INTEGER", false, 0, null, 1));
                hashMap12.put("shift1EndTime", new TableInfo.Column("shift1EndTime", "INTEGER", false, 0, null, 1));
                hashMap12.put("shift2StartTime", new TableInfo.Column("shift2StartTime", "INTEGER", false, 0, null, 1));
                hashMap12.put("shift2EndTime", new TableInfo.Column("shift2EndTime", "INTEGER", false, 0, null, 1));
                hashMap12.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
                hashMap12.put("open24hours", new TableInfo.Column("open24hours", "INTEGER", false, 0, null, 1));
                hashMap12.put("closed", new TableInfo.Column("closed", "INTEGER", false, 0, null, 1));
                TableInfo tableInfo12 = new TableInfo("dailyHours", hashMap12, new HashSet(0), new HashSet(0));
                TableInfo read12 = TableInfo.read(supportSQLiteDatabase, "dailyHours");
                if (!tableInfo12.equals(read12)) {
                    return new RoomOpenHelper.ValidationResult(false, "dailyHours(org.kp.m.locator.repository.local.model.DailyHoursEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + read12);
                }
                HashMap hashMap13 = new HashMap(7);
                hashMap13.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap13.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, 1));
                hashMap13.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap13.put("maxLatitude", new TableInfo.Column("maxLatitude", "REAL", false, 0, null, 1));
                hashMap13.put("maxLongitude", new TableInfo.Column("maxLongitude", "REAL", false, 0, null, 1));
                hashMap13.put("minLatitude", new TableInfo.Column("minLatitude", "REAL", false, 0, null, 1));
                hashMap13.put("minLongitude", new TableInfo.Column("minLongitude", "REAL", false, 0, null, 1));
                TableInfo tableInfo13 = new TableInfo("serviceArea", hashMap13, new HashSet(0), new HashSet(0));
                TableInfo read13 = TableInfo.read(supportSQLiteDatabase, "serviceArea");
                // The last check is inverted compared with the others: a match here means all
                // thirteen tables passed, so success is returned with no message.
                if (tableInfo13.equals(read13)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "serviceArea(org.kp.m.locator.repository.local.model.ServiceAreaEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + read13);
            }
        }, "20770a05e495f4dd75b9b3ac565d6e5f", "2108a838c5799b22b8bf22dca057a70f")).build());
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so Room applies only explicitly supplied migrations or
        // falls back as configured.
        return new ArrayList();
    }

    @Override // org.kp.m.locator.repository.local.LocatorDatabase
    public ServiceAtGlanceDao getServiceAtGlanceDao() {
        // Double-checked lazy creation: the volatile read skips locking once the DAO exists, and
        // the second null check inside the lock ensures two racing callers get one shared
        // instance.
        ServiceAtGlanceDao serviceAtGlanceDao;
        if (this.serviceAtGlanceDao != null) {
            return this.serviceAtGlanceDao;
        }
        // Locks on the database object itself, which the other three DAO getters also use, so
        // their creation is serialized together.
        synchronized (this) {
            if (this.serviceAtGlanceDao == null) {
                this.serviceAtGlanceDao = new ServiceAtGlanceDaoImpl(this);
            }
            serviceAtGlanceDao = this.serviceAtGlanceDao;
        }
        return serviceAtGlanceDao;
    }

    /**
     * Same double-checked pattern; the LocalDataSource held in facilityDao is a
     * FacilityLocalDataSource bound to this database.
     */
    @Override // org.kp.m.locator.repository.local.LocatorDatabase
    public LocalDataSource getFacilityDao() {
        LocalDataSource localDataSource;
        if (this.facilityDao != null) {
            return this.facilityDao;
        }
        synchronized (this) {
            if (this.facilityDao == null) {
                this.facilityDao = new FacilityLocalDataSource(this);
            }
            localDataSource = this.facilityDao;
        }
        return localDataSource;
    }

    /**
     * Same double-checked pattern, creating a FacilityTypeDaoImpl stored in planTypeDao on first
     * use.
     */
    @Override // org.kp.m.locator.repository.local.LocatorDatabase
    public FacilityTypeDao getPlanTypeDao() {
        FacilityTypeDao facilityTypeDao;
        if (this.planTypeDao != null) {
            return this.planTypeDao;
        }
        synchronized (this) {
            if (this.planTypeDao == null) {
                this.planTypeDao = new FacilityTypeDaoImpl(this);
            }
            facilityTypeDao = this.planTypeDao;
        }
        return facilityTypeDao;
    }

    /**
     * Same double-checked pattern, creating a HealthPlanDaoImpl stored in regionDao on first use.
     */
    @Override // org.kp.m.locator.repository.local.LocatorDatabase
    public HealthPlanDao getRegionDao() {
        HealthPlanDao healthPlanDao;
        if (this.regionDao != null) {
            return this.regionDao;
        }
        synchronized (this) {
            if (this.regionDao == null) {
                this.regionDao = new HealthPlanDaoImpl(this);
            }
            healthPlanDao = this.regionDao;
        }
        return healthPlanDao;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, consistent with the empty auto-migration list.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each of seven DAO types to the converter classes its implementation reports. Room
        // checks these against the converters supplied in the configuration when the database is
        // built.
        HashMap hashMap = new HashMap();
        hashMap.put(ServiceAtGlanceDao.class, ServiceAtGlanceDaoImpl.getRequiredConverters());
        hashMap.put(LocalDataSource.class, FacilityLocalDataSource.getRequiredConverters());
        hashMap.put(FacilityTypeDao.class, FacilityTypeDaoImpl.getRequiredConverters());
        hashMap.put(FacilityDao.class, FacilityDaoBase.getRequiredConverters());
        hashMap.put(HealthPlanDao.class, HealthPlanDaoImpl.getRequiredConverters());
        hashMap.put(HoursDao.class, HoursDaoBase.getRequiredConverters());
        hashMap.put(ServiceDao.class, ServiceDaoBase.getRequiredConverters());
        return hashMap;
    }
}
