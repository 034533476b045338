/*
 * Builds the one Room database holding the facility, beacon and other listed entity tables, seeded
 * from a prepackaged file in the app's databases directory. getDatabase uses double-checked
 * locking on a volatile field, so all callers share a single instance. rebuildTables runs both on
 * the freshly copied prepackaged file and as the 1-to-2 migration. The later version steps change
 * nothing, and any version gap without a migration path makes Room wipe and recreate the tables.
 */
package org.kp.m.locationsprovider.locationdb.repository.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File
import org.kp.m.locationsprovider.searchpharmacy.repository.local.LocalRepositoryBaseFive
import org.kp.m.locationsprovider.searchpharmacy.repository.local.LocalRepositoryBaseFour
import org.kp.m.locationsprovider.searchpharmacy.repository.local.LocalRepositoryBaseOne
import org.kp.m.locationsprovider.searchpharmacy.repository.local.LocalRepositoryBaseThree
import org.kp.m.locationsprovider.searchpharmacy.repository.local.LocalRepositoryBaseTwo

@Database(entities = [LocalRepositoryBaseOne::class, LocalRepositoryBaseThree::class, LocalRepositoryBaseTwo::class, FacilityEntity::class, BeaconEntity::class, LocalRepositoryBaseFive::class, LocalRepositoryBaseFour::class], version = 4)
abstract class FacilityLocationDatabase : RoomDatabase() {

    abstract val facilityDao: FacilityDao

    abstract val departmentDao: DepartmentDao

    abstract val beaconDao: BeaconDao

    companion object {

        @Volatile
        private var instance: FacilityLocationDatabase? = null

        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                rebuildTables(database)
            }
        }
        /**
         * These empty steps must still be registered, or Room finds no path from 2 to 4 and, with
         * the destructive fallback, drops all data.
         */
        @JvmField
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes.
            }
        }
        @JvmField
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes.
            }
        }

        // Recreates the phoneNumber, phoneNumberToDepartment and department tables with the expected schema, keeping their rows.
        fun rebuildTables(database: SupportSQLiteDatabase) {
            with(database) {
                // Each table is copied, filled, dropped and renamed because SQLite ALTER TABLE
                // cannot change column types or constraints in place.
                execSQL("CREATE TABLE phoneNumberCopy(_id INTEGER PRIMARY KEY, name TEXT, phoneNumberDescription TEXT, formattedHoursDescription TEXT, orderNumber INTEGER, number TEXT, ttyInd INTEGER, tollFreeInd INTEGER)")
                // SELECT * needs the old table to have exactly these columns in this order: a
                // different count makes the INSERT fail, and a different order moves values into
                // the wrong columns.
                execSQL("INSERT INTO phoneNumberCopy SELECT * FROM phoneNumber")
                execSQL("DROP TABLE phoneNumber")
                execSQL("ALTER TABLE phoneNumberCopy RENAME TO phoneNumber")
                // With phoneNumberId as the primary key, each phone number links to at most one
                // department, so duplicate phoneNumberId rows in the old table make the INSERT
                // fail.
                execSQL("CREATE TABLE phoneNumberToDepartmentCopy(phoneNumberId INTEGER PRIMARY KEY REFERENCES phoneNumber(_id) ON DELETE CASCADE NOT DEFERRABLE INITIALLY IMMEDIATE, departmentId INTEGER REFERENCES department(_id) ON DELETE CASCADE NOT DEFERRABLE INITIALLY IMMEDIATE)")
                execSQL("INSERT INTO phoneNumberToDepartmentCopy SELECT * FROM phoneNumberToDepartment")
                execSQL("DROP TABLE phoneNumberToDepartment")
                execSQL("ALTER TABLE phoneNumberToDepartmentCopy RENAME TO phoneNumberToDepartment")

                // Unlike the two copies above, this uses IF NOT EXISTS, so an existing
                // departmentCopy is kept and the rows are added to it.
                execSQL("CREATE TABLE IF NOT EXISTS departmentCopy (_id INTEGER, categoryId INTEGER, typeId INTEGER, facilityId INTEGER, name TEXT, departmentName TEXT, departmentDescription TEXT, street TEXT, city TEXT, state TEXT, zip TEXT, formattedHours TEXT, serviceInd INTEGER, pharmacyId TEXT, refillableOnline INTEGER, temporarilyClosed INTEGER, showInList INTEGER, nhinId TEXT, PRIMARY KEY(_id), FOREIGN KEY(typeId) REFERENCES departmentType(_id) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(facilityId) REFERENCES facility(_id) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(categoryId) REFERENCES departmentCategory(_id) ON UPDATE NO ACTION ON DELETE CASCADE )")
                execSQL("INSERT INTO departmentCopy SELECT * FROM department")
                execSQL("DROP TABLE department")
                execSQL("ALTER TABLE departmentCopy RENAME TO department")
            }
        }

        fun getDatabase(context: Context): FacilityLocationDatabase {
            // This path is built on every call, even when an instance already exists, and names a
            // different file from the one Room creates below.
            val dbPath = context.filesDir?.parentFile?.path + "/databases/" + "kp-locations-6.1.db"
            val tempInstance = instance
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Checking again inside the lock stops two threads that both saw null from each
                // building a database.
                instance?.let { return it }
                // Room copies dbPath into its own file under this second name only when that file
                // does not exist yet.
                return Room.databaseBuilder(
                        context.applicationContext,
                        FacilityLocationDatabase::class.java,
                        "kp-locations-clone-6.db")
                        .createFromFile(File(dbPath), object : PrepackagedDatabaseCallback() {
                            override fun onOpenPrepackagedDatabase(db: SupportSQLiteDatabase) {
                                // The schema rebuild runs on the copy before the superclass
                                // callback continues, so Room works with the fixed tables.
                                rebuildTables(db)
                                super.onOpenPrepackagedDatabase(db)
                            }
                        })
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                        .fallbackToDestructiveMigration()
                        .build()
                        .apply {
                            // Storing the instance while still holding the lock lets later callers
                            // return it from the fast path.
                            instance = this
                        }
            }
        }
    }
}
