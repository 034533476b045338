/*
 * Describes one cross-region record that is used both as a Gson-parsed JSON object and as a Room
 * row, with matching serialized and column names.
 */
package org.kp.m.core.repository.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Room entity for the CrossRegionData table.
 */

@Entity(
    tableName = "CrossRegionData",
    indices = [Index("guId")]
)
data class CrossRegionData(

    @SerializedName("guId")
    @ColumnInfo(name = "guId")
    @PrimaryKey
    val guid: String,

    @SerializedName("role")
    @ColumnInfo(name = "role")
    val role: String,

    @SerializedName("areaofCare")
    @ColumnInfo(name = "areaofCare")
    val areaOfCare: String,

    @SerializedName("orderOfPrecedence")
    @ColumnInfo(name = "orderOfPrecedence")
    val orderOfPrecedence: Int,

    @SerializedName("isCurrentRegion")
    @ColumnInfo(name = "isCurrentRegion")
    val isCurrentRegion: Boolean

) {
    companion object
}
