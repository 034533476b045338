package org.kp.m.login.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson wrapper mapping the JSON key PreEffective to a nullable preEffective block.
 */
data class PreEffectiveAemResponse(
    @SerializedName("PreEffective")val preEffective: PreEffective?
)
