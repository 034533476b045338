/*
 * Request body whose list of strings Gson writes under the JSON key "ndcCd"; the list defaults to
 * empty.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class AutoRefillExclusionRequestModel(
    @SerializedName(value = "ndcCd")
    val ndcList: List<String> = listOf()
)
