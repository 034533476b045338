/*
 * Reads two top-level keys, guidedMemberWelcome and guidedMemberWelcomeV2, into the same
 * GuidedMemberWelcome type, so both share one shape.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class GMWAemResponse(
    @SerializedName("guidedMemberWelcome") val guidedMemberWelcome: GuidedMemberWelcome,
    @SerializedName("guidedMemberWelcomeV2") val guidedMemberWelcomeV2: GuidedMemberWelcome
)
