/*
 * Room entity for the OnPremCareGapsData table, also parsed by Gson, holding a facility name and
 * its count of active orders, with matching JSON keys and column names.
 */
package org.kp.m.dashboard.caregaps.onprem.repository.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(
    tableName = "OnPremCareGapsData"
)
data class OnPremCareGapsData(
    val id: Int,
    @field:SerializedName("activeOrdersNow")
    @field:ColumnInfo(name = "activeOrdersNow")
    val activeOrdersNow: Int,
    @field:SerializedName("facilityName")
    @field:ColumnInfo(name = "facilityName")
    val facilityName: String
) {
    companion object
}
