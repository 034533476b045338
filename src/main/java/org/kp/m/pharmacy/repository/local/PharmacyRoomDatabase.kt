/*
 * Room database for Rx detail rows at schema version 5. FillOptions lists are stored through
 * PharmacyConverters, and the database is built once per process by a double-checked singleton.
 */
package org.kp.m.pharmacy.repository.local

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import org.kp.m.pharmacy.repository.local.model.RxDetailLocalModel

@Database(entities = arrayOf(RxDetailLocalModel::class), version = 5, exportSchema = false)
@TypeConverters(PharmacyConverters::class)
abstract class PharmacyRoomDatabase : RoomDatabase() {
    abstract fun rxDetailsDao(): RxDetailDao

    companion object {

        @Volatile
        private var INSTANCE: PharmacyRoomDatabase? = null

        fun getInstance(context: Application): PharmacyRoomDatabase =
            INSTANCE ?: synchronized(this) {
                // No migrations are supplied, so each version bump drops the Rx detail table and
                // its cached rows. After the first build, every caller gets the same instance.
                INSTANCE ?: Room.databaseBuilder(
                    context, PharmacyRoomDatabase::class.java,
                    "kp_pharmacy_room.db"
                ).fallbackToDestructiveMigration()
                    .build().also { INSTANCE = it }
            }
    }
}
