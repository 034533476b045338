/*
 * Gson model for one document feature, where each property reads the JSON key of the same name,
 * including the ADA text variants.
 */
package org.kp.m.settings.documents.usecase.responsemodel

import com.google.gson.annotations.SerializedName

data class MyChartDocumentFeature(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("titleADA")
    val titleADA: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("descriptionADA")
    val descriptionADA: String,
    @SerializedName("linkInfo")
    val linkInfo: String
)
