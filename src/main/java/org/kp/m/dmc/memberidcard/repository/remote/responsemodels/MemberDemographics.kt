/*
 * Groups birth date, gender, nested MemberName and region fields; regionCode is private, so
 * outside code reads only regionName.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class MemberDemographics(
    @SerializedName("birthDate") val birthDate: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("memberName") val memberName: MemberName? = null,
    @SerializedName("regionCode") private val regionCode: String? = null,
    @SerializedName("regionName") val regionName: String? = null
)
