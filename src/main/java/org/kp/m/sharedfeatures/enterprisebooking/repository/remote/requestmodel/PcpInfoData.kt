/*
 * Wraps a nullable providerId, serialized by Gson under providerId.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

data class PcpInfoData(
    @SerializedName("providerId") private val providerId: String?,
)
