/*
 * Declares the Room database for the CrossRegionData table at schema version 1. Room implements
 * the abstract DAO accessor.
 */
package org.kp.m.core.repository.local

import androidx.room.Database
import androidx.room.RoomDatabase
import org.kp.m.core.repository.local.model.CrossRegionData

@Database(entities = [CrossRegionData::class], version = 1, exportSchema = false)
abstract class CoreDatabase : RoomDatabase() {
    abstract fun coreDataDao(): CoreDataDao

    companion object
}
