/*
 * Top-level Gson model of the find-by-Rx order response, grouping the execution context, member
 * details and prescriptions payload.
 */
package org.kp.m.pharmacy.findByRx.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.ExecutionContext
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.MemberInfo

/**
 * All three keys are optional, and a missing key leaves its property null.
 */
data class OrderByRxResponse(
    @SerializedName("executionContext") val executionContext: ExecutionContext? = null,
    @SerializedName("member") val member: MemberInfo? = null,
    @SerializedName("prescriptions") val prescriptions: PrescriptionsOrderByRx? = null
)
