/*
 * Room database holding only the auto-refill status table, built lazily as one instance per
 * process.
 */
package org.kp.m.pharmacy.repository.local

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel

@Database(entities = arrayOf(AutoRefillLocalModel::class), version = 1, exportSchema = false)
abstract class AutoRefillDatabase : RoomDatabase() {
    abstract fun autoRefillConfigDao(): AutoRefillStatusDao

    companion object {

        @Volatile
        private var INSTANCE: AutoRefillDatabase? = null

        /**
         * Double-checked locking: the volatile read lets later callers skip the lock, and the
         * second null check stops two threads that both saw null from building two databases.
         */
        fun getInstance(context: Application): AutoRefillDatabase =
            INSTANCE ?: synchronized(this) {
                // With no migrations given, a version change drops and recreates the table and
                // loses its rows.
                INSTANCE ?: Room.databaseBuilder(
                    context,
                    AutoRefillDatabase::class.java, "kp_auto_refill.db"
                ).fallbackToDestructiveMigration()
                    .build().also { INSTANCE = it }
            }
    }
}
