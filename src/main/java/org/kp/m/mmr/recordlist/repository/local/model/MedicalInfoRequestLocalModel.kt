/*
 * Room entity for the MedicalInformationRequest table, with one row per id. groupTitle,
 * titleDescription and endPoint may be null, while title and linkInfo must be present.
 */
package org.kp.m.mmr.recordlist.repository.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MedicalInformationRequest")
data class MedicalInfoRequestLocalModel(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "groupTitle") val groupTitle: String?,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "titleDescription") val titleDescription: String?,
    @ColumnInfo(name = "linkInfo") val linkInfo: String,
    @ColumnInfo(name = "endPoint") val endPoint: String?
)
