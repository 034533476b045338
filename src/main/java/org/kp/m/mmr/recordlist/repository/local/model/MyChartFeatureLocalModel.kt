package org.kp.m.mmr.recordlist.repository.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Same columns as MedicalRequestFeatureLocalModel but a separate table, named as the DAO reads it,
 * with id as its primary key.
 */
@Entity(tableName = "MyChartFeature")
data class MyChartFeatureLocalModel(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "groupTitle") val groupTitle: String?,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "linkInfo") val linkInfo: String,
    @ColumnInfo(name = "endPoint") val endPoint: String?,
    @ColumnInfo(name = "description") val description: String
)
