/*
 * Room entity for the CareGapsOrder table, also parsed by Gson, where each annotated field uses
 * one name for both its JSON key and its column, and uid is the primary key. careGapsId has no
 * annotations, so both Room and Gson use its property name, and it defaults to 0.
 */
package org.kp.m.dashboard.caregaps.offprem.repository.remote.responsemodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 *
 * Entities/ Model class
 */
@Entity(
    tableName = "CareGapsOrder"
) data class CareGapsOrder(
    var careGapsId: Int = 0,

    @field:SerializedName("uid")
    @field:ColumnInfo(name = "uid")
    @field:PrimaryKey
    private var uid: String,

    @field:SerializedName("name")
    @field:ColumnInfo(name = "name")
    private var name: String,

    @field:SerializedName("OrderType")
    @field:ColumnInfo(name = "OrderType")
    private var orderType: String
) {
    companion object
}
