/*
 * Room entity for the OnPremCareGapsOrder table, also parsed by Gson, with uid as the primary key
 * and matching JSON and column names. The unannotated careGapsId defaults to 0 and keeps its
 * property name.
 */
package org.kp.m.dashboard.caregaps.onprem.repository.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(
    tableName = "OnPremCareGapsOrder"

)
data class OnPremCareGapsOrderLocalModel(
    var careGapsId: Int = 0,

    @field:SerializedName("uid")
    @field:ColumnInfo(name = "uid")
    @field:PrimaryKey
    var uid: String,

    @field:SerializedName("name")
    @field:ColumnInfo(name = "name")
    var name: String,

    @field:SerializedName("OrderType")
    @field:ColumnInfo(name = "OrderType")
    var orderType: String
) {
    companion object
}
