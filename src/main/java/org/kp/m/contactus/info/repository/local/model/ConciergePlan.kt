/*
 * Gson-mapped concierge plan whose name and planId isConciergeMember compares against the user.
 */
package org.kp.m.contactus.info.repository.local.model

import com.google.gson.annotations.SerializedName

data class ConciergePlan(
    @SerializedName("region") val region: String,
    @SerializedName("name") val name: String,
    @SerializedName("planId") val planId: String
)
