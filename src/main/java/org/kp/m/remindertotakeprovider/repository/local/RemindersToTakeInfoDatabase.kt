/*
 * Defines the Room database for schedules, reminders, rx-schedule links, day frequencies and user
 * actions, and gives out one DAO for each area. A single instance is built lazily and shared
 * across the process.
 */
package org.kp.m.remindertotakeprovider.repository.local

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import org.kp.m.remindertotakeprovider.repository.local.model.DayFrequency
import org.kp.m.remindertotakeprovider.repository.local.model.Reminder
import org.kp.m.remindertotakeprovider.repository.local.model.RxScheduleLink
import org.kp.m.remindertotakeprovider.repository.local.model.ScheduleLocal
import org.kp.m.remindertotakeprovider.repository.local.model.UserActionLocalModel

/**
 * Represents the Room database of reminders to take info
 */

@Database(
    entities = [ScheduleLocal::class, Reminder::class, RxScheduleLink::class, DayFrequency::class,
                UserActionLocalModel::class],
    version = 5, exportSchema = false
)
abstract class RemindersToTakeInfoDatabase : RoomDatabase() {

    abstract fun rxDetailConfigDao(): ReminderMappingDao

    abstract fun reminderConfigDao(): ReminderDao

    abstract fun dayFrequencyConfigDao(): DayFrequencyDao

    abstract fun scheduleConfigDao(): ScheduleDao

    abstract fun userActionConfigDao(): UserActionDao

    companion object {
        /**
         * Volatile makes an instance built on one thread visible to other threads before they
         * reach the lock.
         */
        @Volatile
        private var Instance: RemindersToTakeInfoDatabase? = null
        fun getInstance(context: Application): RemindersToTakeInfoDatabase {
            // The second null check inside the lock means two threads racing here still build only
            // one database.
            return Instance ?: synchronized(this) {
                // If the stored schema version differs from 5 and no migration is given, Room
                // drops and recreates the tables, so saved data is lost.
                Instance ?: Room.databaseBuilder(context, RemindersToTakeInfoDatabase::class.java, "kp_reminders_to_take.db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { Instance = it }
            }
        }
    }
}
