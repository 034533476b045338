package org.kp.m.mmr.recordlist.repository.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No tableName is set, so the table takes the class name and renaming the class renames it. The
 * primary key id allows one row per id.
 */
@Entity
data class FeatureLocalModel(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "groupTitle") val groupTitle: String?,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "linkInfo") val linkInfo: String,
    @ColumnInfo(name = "endPoint") val endPoint: String?
)
