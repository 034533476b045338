package org.kp.m.pharmacy.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/*
Response model for refill reminder banner content
 */

data class RefillReminderBannerContentResponse(
    @SerializedName("title")val title: String,
    @SerializedName("titleADA")val titleADA: String,
    @SerializedName("subTitle")val subTitle: String,
    @SerializedName("subTitleADA")val subTitleADA: String,
    @SerializedName("notNowTitle")val  notNowTitle: String,
    @SerializedName("notNowTitleADA")val notNowTitleADA: String,
    @SerializedName("setRefillTitle") val setRefillTitle: String,
    @SerializedName("setRefillTitleADA")val setRefillTitleADA: String
)
