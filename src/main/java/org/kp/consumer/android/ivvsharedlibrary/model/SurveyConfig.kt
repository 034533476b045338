package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

/* Defines the config that is used for the survey **/
data class SurveyConfig(
        @SerializedName("regions")
        val regions: Map<String, SurveyRegionConfig>
)
