/*
 * Top-level Gson model of the hours response, holding the list under the rules key.
 */
package org.kp.m.memberserviceschat.clicktochat.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ClickToChatOperatingHoursResponse(
    @SerializedName("rules")
    val rules: List<ClickToChatOperatingHoursResponseItem>
)
