package org.kp.m.login.memberaccessblocker.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Where a blocker screen's button leads: type names the kind of target (see TargetUrlType) and
 * meta carries its value, e.g. the URL to open.
 */
data class ButtonTarget(
    @SerializedName("type")
    val type: String,
    @SerializedName("meta")
    val meta: String
)
