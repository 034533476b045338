/*
 * Room entity for table WayfindingFacilityID, one facility ID per row, keyed by a generated index,
 * so IDs may repeat.
 */
package org.kp.m.locationsprovider.wayfinding.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "WayfindingFacilityID")
data class WayfindingFacilityModel(
    @PrimaryKey(autoGenerate = true) val index: Int = 0,
    @ColumnInfo(name = "facilityID")
    @SerializedName("facilityID") val facilityID: String
) {
    companion object
}
