package org.kp.m.login.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model for a link target, made of a type string and a meta string.
 */
data class Target(
    @SerializedName("type") val type: String,
    @SerializedName("meta") val meta: String
)
