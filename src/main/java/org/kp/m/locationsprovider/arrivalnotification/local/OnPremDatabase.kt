package org.kp.m.locationsprovider.arrivalnotification.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import org.kp.m.locationsprovider.arrivalnotification.local.model.OnPremPayload
import org.kp.m.locationsprovider.wayfinding.local.WayfindingFacilityDao
import org.kp.m.locationsprovider.wayfinding.local.model.WayfindingFacilityModel

/**
 * Database to keep onPrem status of the user
 * Dependency List :
 * Room library
 * getDatabase is a singleton method here to manage only one instance of Database.
 * Uses fallbackToDestructiveMigration to destroy and create a new DB whenever the version number changes
 */
@Database(entities = [OnPremPayload::class, WayfindingFacilityModel::class], version = 4)
abstract class OnPremDatabase : RoomDatabase() {
    abstract fun getOnPremPayloadDao(): OnPremPayloadDao

    abstract fun getWayfindingDao(): WayfindingFacilityDao
    companion object {
        // Singleton prevents multiple
        // instances of database opening at the
        // same time.
        @Volatile
        private var INSTANCE: OnPremDatabase? = null

        fun getDatabase(context: Context): OnPremDatabase {
            // The volatile read lets threads skip the lock once INSTANCE is set.
            return INSTANCE ?: synchronized(this) {
                // Uses the application context so the singleton never holds an activity. A version
                // bump drops both tables instead of migrating them, which loses cached on-prem and
                // wayfinding rows.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    OnPremDatabase::class.java,
                    "OnPremDatabase"
                ).fallbackToDestructiveMigration().build()
                INSTANCE = instance
                instance
            }
        }
    }
}
