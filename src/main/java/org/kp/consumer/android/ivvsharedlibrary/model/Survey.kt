package org.kp.consumer.android.ivvsharedlibrary.model

import android.os.Build
import com.google.gson.annotations.SerializedName

/* Defines the fields that are provided for a survey when the user submits it**/
data class Survey(
        @SerializedName("rating")
        val rating: String?,
        @SerializedName("concerns")
        val concerns: List<String>?,
        @SerializedName("comments")
        val comments: String?,
        @SerializedName("osName")
        val osName: String = "aOS",
        @SerializedName("osVersion")
        val osVersion: String = Build.VERSION.RELEASE
)
