/*
 * Gson wrapper that reads plans from the membershipPlanDetails JSON array.
 */
package org.kp.m.contactus.info.repository.local.model

import com.google.gson.annotations.SerializedName

data class ConciergePlanList(
    @SerializedName("membershipPlanDetails") val plansList: List<ConciergePlan>
)
