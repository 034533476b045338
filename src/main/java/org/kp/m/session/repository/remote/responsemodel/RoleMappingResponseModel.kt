package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Abstraction model class for Role mapping response.
 */
data class RoleMappingResponseModel(
    @SerializedName("roleMappingResponse") val roleMappings: List<RoleMapping>,
    @SerializedName("executionContext") val executionContext: ExecutionContext?
)
