/*
 * Gson model of the AEM response, with each property bound to its JSON key by SerializedName.
 */
package org.kp.m.login.pemdashboard.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.gmw.repository.remote.responsemodel.GuidedMemberWelcome

/**
 * Both welcome fields share the GuidedMemberWelcome type.
 */
data class PEMAemResponse(
    @SerializedName("PreEffectiveV2")
    val preEffectiveV2: PreEffectiveV2,
    @SerializedName("PEGuidedMemberWelcome")
    val peGuidedMemberWelcome: GuidedMemberWelcome,
    @SerializedName("PEGuidedMemberWelcomeV2")
    val peGuidedMemberWelcomeV2: GuidedMemberWelcome
)
