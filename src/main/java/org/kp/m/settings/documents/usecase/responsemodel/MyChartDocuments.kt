/*
 * Gson model for a titled document group; features is nullable, so a missing key leaves it null.
 */
package org.kp.m.settings.documents.usecase.responsemodel

import com.google.gson.annotations.SerializedName

data class MyChartDocuments(
    @SerializedName("features")
    val features: List<MyChartDocumentFeature>?,
    @SerializedName("title")
    val title: String,
    @SerializedName("titleADA")
    val titleADA: String
)
