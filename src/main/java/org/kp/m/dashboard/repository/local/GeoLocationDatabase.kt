/*
 * Declares a separate Room database whose only table holds GeoLocationData, at schema version 2,
 * without exporting the schema. It exposes its single DAO.
 */
package org.kp.m.dashboard.repository.local

import androidx.room.Database
import androidx.room.RoomDatabase
import org.kp.m.dashboard.repository.local.model.GeoLocationData

@Database(entities = [GeoLocationData::class], version = 2, exportSchema = false)
abstract class GeoLocationDatabase  : RoomDatabase() {
    abstract fun geoLocationDao(): GeoLocationDao

    companion object GeoLocationDatabaseCompanion
}
