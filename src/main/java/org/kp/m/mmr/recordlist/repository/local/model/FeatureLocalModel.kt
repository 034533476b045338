package org.kp.m.mmr.recordlist.repository.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table is named as RecordListDao's queries read it. The primary key id allows one row per id.
 */
@Entity(tableName = "Feature")
data class FeatureLocalModel(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "groupTitle") val groupTitle: String?,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "linkInfo") val linkInfo: String,
    @ColumnInfo(name = "endPoint") val endPoint: String?
)
