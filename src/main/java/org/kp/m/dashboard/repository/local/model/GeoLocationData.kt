package org.kp.m.dashboard.repository.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The index on guId keeps lookups by guid from scanning the whole table.
 */
@Entity(tableName = "GeoLocationData", indices = [Index(value = ["guId"])])
data class GeoLocationData(
    @PrimaryKey(autoGenerate = true) val id: Long,

    @SerializedName("guId")
    @ColumnInfo(name = "guId")
    val guid: String,

    @SerializedName("location")
    @ColumnInfo(name = "location")
    val regionName: String
) {
    /**
     * Room ignores this constructor. An id of 0 lets autoGenerate assign the key on insert.
     */
    @Ignore
    constructor(guid: String, regionName: String) : this(0, guid, regionName)

    companion object
}
