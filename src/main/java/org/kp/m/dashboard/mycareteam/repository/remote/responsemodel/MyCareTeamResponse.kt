/*
 * Top-level response body whose care team sits under "myCareTeamResponse" and may be null.
 */
package org.kp.m.dashboard.mycareteam.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MyCareTeamResponse(
    @SerializedName("myCareTeamResponse")
    val myCareTeamResponse: CareTeam? = null
)
