/*
 * Defines the locator Room database and hands out one shared instance of it. The first getDatabase
 * call builds the database from a prepackaged SQLite file in the app's databases folder. When Room
 * copies that file, PrepackagedCallback runs rebuildTables, which recreates eight tables with an
 * integer _id primary key. Upgrades from version 1 or 2 go through migrations that run no SQL, and
 * any other version change falls back to a destructive rebuild.
 */
package org.kp.m.locator.repository.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File
import org.kp.m.locator.repository.local.dao.FacilityTypeDao
import org.kp.m.locator.repository.local.dao.HealthPlanDao
import org.kp.m.locator.repository.local.model.DailyHoursEntity
import org.kp.m.locator.repository.local.model.DepartmentCategoryEntity
import org.kp.m.locator.repository.local.model.DepartmentEntity
import org.kp.m.locator.repository.local.model.ExceptionHoursEntity
import org.kp.m.locator.repository.local.model.FacilityPhoneNumberEntity
import org.kp.m.locator.repository.local.model.PhoneNumberEntity
import org.kp.m.locator.repository.local.model.PhoneNumberToDepartmentEntity
import org.kp.m.locator.repository.local.model.PlanTypeEntity
import org.kp.m.locator.repository.local.model.RegionEntity
import org.kp.m.locator.repository.local.model.ServiceAreaEntity
import org.kp.m.locator.repository.local.model.ServiceAtGlanceEntity

/**
 * Room creates or checks a table for every class listed. Changing the schema means raising the
 * version past 3 and, to keep data, adding a migration alongside the two below.
 */
@Database(
    entities = [ServiceAtGlanceData::class, LocalRoomDatabase::class, ServiceAtGlanceEntity::class, DepartmentEntity::class, RegionEntity::class,
        FacilityPhoneNumberEntity::class, PhoneNumberEntity::class, ExceptionHoursEntity::class, DailyHoursEntity::class, PhoneNumberToDepartmentEntity::class,
        ServiceAreaEntity::class, DepartmentCategoryEntity::class, PlanTypeEntity::class], version = 3
)
abstract class LocatorDatabase : RoomDatabase() {

    abstract fun getServiceAtGlanceDao(): ServiceAtGlanceDao

    abstract fun getFacilityDao(): LocalDataSource

    abstract fun getRegionDao(): HealthPlanDao

    abstract fun getPlanTypeDao(): FacilityTypeDao

    companion object {

        @Volatile
        private var instance: LocatorDatabase? = null

        /**
         * Runs no SQL. Registering it lets Room count the step from 1 to 2 as done, so together
         * with migration2To3 a version 1 database reaches 3 without the destructive fallback.
         */
        val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {}
        }

        val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {}
        }

        /**
         * The unlocked read serves the common case. The second read inside synchronized stops two
         * threads that both saw null from each building a database.
         */
        fun getDatabase(context: Context): LocatorDatabase {
            instance?.let {
                return it
            } ?: synchronized(this) {
                instance?.let { return it }
                // For example, a filesDir of /data/data/app/files gives /data/data/app/databases/,
                // and the prepackaged file is read from that folder.
                val dbFolder = context.filesDir?.parentFile?.path + "/databases/"
                val prepackageDatabase = dbFolder + "kp-locations-6.1.db"
                // applicationContext keeps the singleton from holding an Activity. The name given
                // here is the database file Room creates, separate from the prepackaged file it
                // copies from.
                val db = Room.databaseBuilder(context.applicationContext, LocatorDatabase::class.java, "locator_database.db")
                    .createFromFile(File(prepackageDatabase), PrepackagedCallback())
                    .addMigrations(migration1To2)
                    .addMigrations(migration2To3)
                    .fallbackToDestructiveMigration()
                    .build()

                instance = db
                return db
            }
        }

        /**
         * Room calls onOpenPrepackagedDatabase after copying the prepackaged file, so the table
         * rebuild happens once per copy rather than on every open.
         */
        class PrepackagedCallback : RoomDatabase.PrepackagedDatabaseCallback() {
            override fun onOpenPrepackagedDatabase(db: SupportSQLiteDatabase) {
                rebuildTables(db)
                super.onOpenPrepackagedDatabase(db)
            }
        }

        // Recreates the prepackaged tables with an added _id primary key column
        fun rebuildTables(database: SupportSQLiteDatabase) {
            // The insert leaves _id out, so SQLite fills it from the rowid, e.g. three region rows
            // get 1, 2 and 3. SELECT * must yield exactly the seven listed columns in that order,
            // or the statement throws.
            database.execSQL("CREATE TABLE region_temp (_id INTEGER PRIMARY KEY, id TEXT, name TEXT, maxLatitude REAL, maxLongitude REAL, minLatitude REAL, minLongitude REAL, uiVersion TEXT)")
            database.execSQL("INSERT INTO region_temp (id,name,maxLatitude,maxLongitude,minLatitude,minLongitude,uiVersion) SELECT * FROM region")
            // Dropping only after the copy keeps the rows, and the rename gives the new table the
            // old name that queries use.
            database.execSQL("DROP TABLE region")
            database.execSQL("ALTER TABLE region_temp RENAME TO region")

            database.execSQL("CREATE TABLE phoneNumberToFacility_temp (_id INTEGER PRIMARY KEY, phoneNumberId INTEGER, facilityId INTEGER)")
            database.execSQL("INSERT INTO phoneNumberToFacility_temp (phoneNumberId,facilityId) SELECT * FROM phoneNumberToFacility")
            database.execSQL("DROP TABLE phoneNumberToFacility")
            database.execSQL("ALTER TABLE phoneNumberToFacility_temp RENAME TO phoneNumberToFacility")

            database.execSQL("CREATE TABLE phoneNumber_temp (_id INTEGER PRIMARY KEY, name TEXT, phoneNumberDescription TEXT, formattedHoursDescription TEXT,orderNumber INTEGER, number TEXT, ttyInd INTEGER, tollFreeInd INTEGER)")
            // There is no column list here, so the old phoneNumber table must already have eight
            // columns in this order. Its first column goes into _id, and two rows sharing that
            // value fail the primary key.
            database.execSQL("INSERT INTO phoneNumber_temp SELECT * FROM phoneNumber")
            database.execSQL("DROP TABLE phoneNumber")
            database.execSQL("ALTER TABLE phoneNumber_temp RENAME TO phoneNumber")

            database.execSQL("CREATE TABLE department_temp (_id INTEGER PRIMARY KEY, categoryId INTEGER, typeId INTEGER, facilityId INTEGER, name TEXT, departmentName TEXT, departmentDescription TEXT, street TEXT, CITY TEXT, state TEXT, ZIP TEXT, formattedHours TEXT, serviceInd INTEGER, pharmacyId TEXT, refillableOnline INTEGER, temporarilyClosed INTEGER, showInList INTEGER, nhinId TEXT)")
            // The same rule as phoneNumber applies with eighteen columns, the first one landing in
            // _id.
            database.execSQL("INSERT INTO department_temp SELECT * FROM department")
            database.execSQL("DROP TABLE department")
            database.execSQL("ALTER TABLE department_temp RENAME TO department")

            database.execSQL("CREATE TABLE phoneNumberToDepartment_temp (_id INTEGER PRIMARY KEY, phoneNumberId INTEGER, departmentId INTEGER)")
            database.execSQL("INSERT INTO phoneNumberToDepartment_temp (phoneNumberId,departmentId) SELECT * FROM phoneNumberToDepartment")
            database.execSQL("DROP TABLE phoneNumberToDepartment")
            database.execSQL("ALTER TABLE phoneNumberToDepartment_temp RENAME TO phoneNumberToDepartment")

            // The remaining tables follow the region pattern: named columns are copied and SQLite
            // assigns _id.
            database.execSQL("CREATE TABLE serviceArea_temp (_id INTEGER PRIMARY KEY, id TEXT, name TEXT, maxLatitude REAL, maxLongitude REAL, minLatitude REAL, minLongitude REAL)")
            database.execSQL("INSERT INTO serviceArea_temp (id, name, maxLatitude, maxLongitude, minLatitude, minLongitude) SELECT * FROM serviceArea")
            database.execSQL("DROP TABLE serviceArea")
            database.execSQL("ALTER TABLE serviceArea_temp RENAME TO serviceArea")

            database.execSQL("CREATE TABLE exceptionHours_temp (_id INTEGER PRIMARY KEY, facilityId INTEGER, departmentId INTEGER, startDateTime INTEGER, endDateTime INTEGER, timezone TEXT, open24hours INTEGER, closed INTEGER, message TEXT)")
            database.execSQL("INSERT INTO exceptionHours_temp (facilityId, departmentId, startDateTime, endDateTime, timezone, open24hours, closed, message) SELECT * FROM exceptionHours")
            database.execSQL("DROP TABLE exceptionHours")
            database.execSQL("ALTER TABLE exceptionHours_temp RENAME TO exceptionHours")

            database.execSQL("CREATE TABLE dailyHours_temp (_id INTEGER PRIMARY KEY, facilityId INTEGER, departmentId INTEGER, dayOfWeek TEXT, shift1StartTime INTEGER, shift1EndTime INTEGER, shift2StartTime INTEGER, shift2EndTime INTEGER, timezone TEXT, open24hours INTEGER, closed INTEGER)")
            database.execSQL("INSERT INTO dailyHours_temp (facilityId, departmentId, dayOfWeek, shift1StartTime, shift1EndTime, shift2StartTime, shift2EndTime, timezone, open24hours, closed) SELECT * FROM dailyHours")
            database.execSQL("DROP TABLE dailyHours")
            database.execSQL("ALTER TABLE dailyHours_temp RENAME TO dailyHours")
        }
    }
}
