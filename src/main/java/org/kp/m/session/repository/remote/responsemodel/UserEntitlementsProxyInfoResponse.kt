/*
 * Gson model for the combined entitlements and proxy response, carrying delegates, entitlements,
 * execution context, MyChart details, proxy information and a UIS response.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable val that defaults to null. The annotations target the backing field,
 * and statusCode is private.
 */
data class UserEntitlementsProxyInfoResponse(@field:SerializedName("delegates") val delegates : List<ProxyDelegates>? = null,@field:SerializedName("entitlements") val entitlements : List<Entitlement2>? = null,
                                        @field:SerializedName("executionContext") val executionContext : ExecutionContext? = null, @field:SerializedName("myChartDetails") val myChartDetails : List<MyChartDetail>? = null,
                                        @field:SerializedName("proxyInformation") val proxyInformation : ProxyInformation? = null, @field:SerializedName("uisResponse") val uisResponse : UisResponse? = null, @field:SerializedName("statusCode") private val statusCode: String? = null)
