/*
 * Gson response that wraps the per-code exclusion statuses read from the JSON key "ndcIds".
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AutoRefillExclusionResponse(
    @SerializedName(value = "ndcIds")
    var ndcList: List<AutoRefillExclusionStatus>
)
