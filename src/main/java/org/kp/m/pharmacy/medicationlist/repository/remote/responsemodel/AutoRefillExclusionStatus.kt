/*
 * One entry of the exclusion response. It pairs the string from "ndcId" with its "isExcluded"
 * flag.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AutoRefillExclusionStatus(
    @SerializedName(value = "ndcId")
    var ndcId: String,
    @SerializedName(value = "isExcluded")
    var isExcluded: Boolean = false
)
