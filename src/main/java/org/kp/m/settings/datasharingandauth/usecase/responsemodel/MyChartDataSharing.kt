/*
 * Gson model for one data-sharing section: a title, its accessible text and the Feature entries it
 * contains.
 */
package org.kp.m.settings.datasharingandauth.usecase.responsemodel

import com.google.gson.annotations.SerializedName

data class MyChartDataSharing(
        @SerializedName("features")
        val features: List<Feature>,
        @SerializedName("title")
        val title: String,
        @SerializedName("titleADA")
        val titleADA: String
)
