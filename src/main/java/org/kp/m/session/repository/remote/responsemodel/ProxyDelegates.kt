/*
 * Gson model linking a relationship ID to its member delegates and MyChart details; the JSON key
 * is mychartDetails, in lower case.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ProxyDelegates(
    @field:SerializedName("memberDelegates")
    val memberDelegates: List<MemberDelegate>?,
    @field:SerializedName("relationshipID")
    val relationshipId: String?,
    @field:SerializedName("mychartDetails")
    val myChartDetails: List<MyChartDetail>?
)
