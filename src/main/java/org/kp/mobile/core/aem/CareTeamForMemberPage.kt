/*
 * Holds optional care team page titles for a member, each filled by Gson from its JSON key.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class CareTeamForMemberPage(
    @SerializedName("allVisitTitle") val allVisitTitle: String?,
    @SerializedName("memberTitle") val memberTitle: String?,
    @SerializedName("scheduleWith") val scheduleWith: String?,
    @SerializedName("title") val title: String?
)
