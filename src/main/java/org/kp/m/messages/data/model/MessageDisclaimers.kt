/*
 * Gson maps the three disclaimer texts by their JSON keys. Each one is null when its key is
 * absent.
 */
package org.kp.m.messages.data.model

import com.google.gson.annotations.SerializedName

data class MessageDisclaimers(
    @SerializedName("doctorsOffice") val doctorsOffice: String?,
    @SerializedName("memberServices") val memberServices: String?,
    @SerializedName(value = "myChartMemberServices") val myChartMemberServices: String?
)
