package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Abstraction model class for role mapping.
 */
data class RoleMapping(
    @SerializedName("guid") val guid: String,
    @SerializedName("areaOfCare") val areaOfCare: String,
    @SerializedName("role") val role: String
)
