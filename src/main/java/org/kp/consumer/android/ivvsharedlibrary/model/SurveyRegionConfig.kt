/*
 * Holds one region's survey settings parsed by Gson; the JSON keys redirect and visitType map to
 * shouldRedirect and visitTypes, whose values hold role lists.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class SurveyRegionConfig(
        @SerializedName("redirect")
        val shouldRedirect: Boolean,
        @SerializedName("redirectTime")
        val redirectTime: Int,
        @SerializedName("redirectActionTime")
        val redirectActionTIme: Int,
        @SerializedName("redirectRoles")
        val redirectRoles: List<String>,
        @SerializedName("visitType")
        val visitTypes: Map<String, SurveyRegionRoleConfig>
)
