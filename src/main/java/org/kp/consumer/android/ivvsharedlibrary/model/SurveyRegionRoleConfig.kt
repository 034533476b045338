/*
 * Holds the roles list Gson reads from the JSON key roles.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class SurveyRegionRoleConfig(
        @SerializedName("roles")
        val roles: List<String>
)
