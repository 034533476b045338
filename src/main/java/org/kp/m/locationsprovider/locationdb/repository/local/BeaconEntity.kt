/*
 * Maps one row of the Room table beacon: a nullable _id key, uuid, major, minor and a facilityId
 * string, all nullable, printed by a shorter toString.
 */
package org.kp.m.locationsprovider.locationdb.repository.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "beacon")
data class BeaconEntity constructor(
        @PrimaryKey @ColumnInfo(name = "_id") val id: Int?,
        val uuid: String?,
        val major: Int?,
        val minor: Int?,
        val facilityId: String?) {

    override fun toString(): String =
            "Beacon(id=$id, uuid=$uuid, major=$major, minor=$minor, facilityId=$facilityId)"
}
