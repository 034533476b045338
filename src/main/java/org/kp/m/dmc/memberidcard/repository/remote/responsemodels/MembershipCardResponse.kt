/*
 * Wraps the top-level JSON list of card entries, which may be null.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class MembershipCardResponse(
    @SerializedName("membershipCardData")
    val membershipCardData: List<MembershipCardData>?
)
