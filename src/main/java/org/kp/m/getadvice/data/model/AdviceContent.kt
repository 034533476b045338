/*
 * One advice section parsed by Gson: a nullable header and a nullable list of contact details.
 */
package org.kp.m.getadvice.data.model

import com.google.gson.annotations.SerializedName

data class AdviceContent(
    @SerializedName(value = "adviseContentHeader")
    val adviceContentHeader: String?,
    @SerializedName(value = "adviseContentDetails")
    val adviceContentDetails: List<AdviceContentDetail>?
)
