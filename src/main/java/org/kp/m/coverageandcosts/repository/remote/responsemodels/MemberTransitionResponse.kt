/*
 * Holds one optional transitionCode string, which stays null when the JSON omits it.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class MemberTransitionResponse(
    @SerializedName("transitionCode")
    val transitionCode: String? = null
)
