package org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/** This class contains surgery Tile model */
data class SurgeryTile(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("surgeryPreparationButton") val surgeryPreparationButton: String? = null
)
