/*
 * Holds one additional member indicator, made of a type code and its value, read from JSON.
 */
package org.kp.m.pharmacy.revieworder.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class AdditionalMemberInfoInd(
    @SerializedName("addlNationalIndTypeCode")
    val additionalNationalIndTypeCode: String? = null,
    @SerializedName("addlInd")
    val additionalInd: String? = null
)
