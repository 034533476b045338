/*
 * Maps one region's kill-switch entry from JSON.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The JSON key updates is read into the property named deprecated.
 */
data class KillSwitch(
    @SerializedName("region") val region: String,
    @SerializedName("features") val features: List<String>?,
    @SerializedName("updates") val deprecated: List<String>?
)
