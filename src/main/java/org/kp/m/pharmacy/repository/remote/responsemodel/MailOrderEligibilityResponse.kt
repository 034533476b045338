/*
 * Gson model for the member list read from the "member" key.
 */
package org.kp.m.pharmacy.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MailOrderEligibilityResponse(
        @SerializedName("member") val memberDetails: List<MemberDetails>
)
