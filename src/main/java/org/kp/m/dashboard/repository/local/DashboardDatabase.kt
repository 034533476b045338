/*
 * Declares the app-wide Room database for dashboard care gaps, flu-shot dismissals, arrival
 * permissions, opt-in prompt dismissals and past-appointment timestamps, and hands out its DAOs.
 * The companion builds the database once per process and caches it in a volatile field. Later
 * calls return that same object. A callback logs when the database file is first created and each
 * time it is opened.
 */
package org.kp.m.dashboard.repository.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import org.kp.m.dashboard.caregaps.offprem.repository.local.model.OffPremCareGapEntity
import org.kp.m.dashboard.caregaps.offprem.repository.remote.responsemodel.CareGapsOrder
import org.kp.m.dashboard.caregaps.onprem.repository.local.OnPremCareGapsDao
import org.kp.m.dashboard.caregaps.onprem.repository.local.model.OnPremCareGapsData
import org.kp.m.dashboard.caregaps.onprem.repository.local.model.OnPremCareGapsOrderLocalModel
import org.kp.m.dashboard.caregaps.repository.local.FluShotDismissedUserDao
import org.kp.m.dashboard.caregaps.repository.local.model.FluShotDismissModel
import org.kp.m.dashboard.dynamiccaregaps.repository.local.ArrivalPermissionDao
import org.kp.m.dashboard.dynamiccaregaps.repository.local.model.DynamicCareGapsArrivalPermissionUserState
import org.kp.m.dashboard.repository.local.geolocaitonDb.OptInPromptDao
import org.kp.m.dashboard.repository.local.model.OptInPromptDismissModel
import org.kp.m.dashboard.repository.local.model.PastAppointmentTimestampModel
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Raising the version past 7 without a migration wipes every table, because the builder falls back
 * to destructive migration.
 */
@Database(entities = [OffPremCareGapEntity::class, CareGapsOrder::class,
    OnPremCareGapsData::class, OnPremCareGapsOrderLocalModel::class,
    FluShotDismissModel::class, DynamicCareGapsArrivalPermissionUserState::class,
    OptInPromptDismissModel::class, PastAppointmentTimestampModel::class],
    version = 7, exportSchema = false)
/**
 * Registering the converters here applies them to every entity and DAO in this database.
 */
@TypeConverters(Converters::class)

abstract class DashboardDatabase : RoomDatabase() {

    abstract fun onPremCareGapsModelDao(): OnPremCareGapsDao
    abstract fun fluShotDismissDao(): FluShotDismissedUserDao
    abstract fun dynamicCareGapsArrivalPermissionDao(): ArrivalPermissionDao
    abstract fun dashboardOptInPromptDismissModelDao(): OptInPromptDao
    abstract fun dashboardPastAppointmentTimestampModelDao(): PastAppointmentsTimestampDao

    companion object DashboardDatabaseCompanion {
        /**
         * Volatile lets the unlocked fast-path read see an instance that another thread has just
         * finished building.
         */
        @Volatile
        private var INSTANCE: DashboardDatabase? = null
        private lateinit var kaiserDeviceLog: KaiserDeviceLog

        fun getDatabase(context: Context, kaiserDeviceLog: KaiserDeviceLog): DashboardDatabase {
            val tempInstance = INSTANCE
            // The log is replaced on every call, even when a cached instance is returned. The
            // callback keeps the log it was built with, though.
            setKaiserDeviceLog(kaiserDeviceLog)
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // This check runs again under the lock. If two threads both saw null above, only
                // the first builds the database and the second returns its instance.
                INSTANCE?.let { return it }
                // The application context is used so the singleton never keeps an Activity alive.
                // The callback captures the first caller's log for the whole process.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    DashboardDatabase::class.java,
                    "dashboard_database.db"
                ).fallbackToDestructiveMigration()
                    .addCallback(DashboardDatabaseCallback(kaiserDeviceLog)).build()
                INSTANCE = instance
                return instance
            }
        }

        fun setKaiserDeviceLog(kaiserDeviceLog: KaiserDeviceLog) {
            DashboardDatabaseCompanion.kaiserDeviceLog = kaiserDeviceLog
        }

        /**
         * Room calls onCreate only when the file is created, which includes a rebuild after
         * destructive migration. It calls onOpen on every open.
         */
        private class DashboardDatabaseCallback(private val kaiserDeviceLog: KaiserDeviceLog) :
            Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                kaiserDeviceLog.i("App:DashboardDatabase", "DB Created")
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                kaiserDeviceLog.i("App:DashboardDatabase", "DB Opened")
            }
        }
    }
}
