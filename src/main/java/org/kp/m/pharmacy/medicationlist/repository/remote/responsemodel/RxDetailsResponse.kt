/*
 * Gson model of a prescription-details reply: member info, prescriptions, and a private execution
 * context that is parsed but not exposed.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class RxDetailsResponse(
    @SerializedName("executionContext") private val executionContext: ExecutionContext,
    @SerializedName("member") val member: MemberInfo,
    @SerializedName("prescriptions") val prescriptions: RxDetails
)
