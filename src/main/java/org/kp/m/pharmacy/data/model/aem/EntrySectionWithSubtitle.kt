package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName

/*
  Model for entry Section
 */
data class EntrySectionWithSubtitle(
    @SerializedName("accessLabel")
    val accessLabel: String?,
    @SerializedName("subTitle")
    val subTitle: String?,
    @SerializedName("title")
    val title: String?
)
