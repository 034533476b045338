package org.kp.m.mmr.recordlist.repository.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column except the primary key id is nullable, so rows may lack titles, links or images.
 * The table is named as the DAO reads it.
 */
@Entity(tableName = "MyChartMedicalInformationRequest")
data class MyChartMedicalInfoRequestLocalModel(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "titleDescription") val titleDescription: String?,
    @ColumnInfo(name = "linkInfo") val linkInfo: String?,
    @ColumnInfo(name = "imageADA") val imageADA: String?,
    @ColumnInfo(name = "imageUrl") val imageUrl: String?,
    @ColumnInfo(name = "groupTitle") val groupTitle: String?,
    @ColumnInfo(name = "groupDescription") val groupDescription: String?,
    @ColumnInfo(name = "groupLinkInfo") val groupLinkInfo: String?,
    @ColumnInfo(name = "groupImageAda") val groupImageAda: String?,
    @ColumnInfo(name = "groupImageUrl") val groupImageUrl: String?
)
