/*
 * Gson model for the PreEffectiveV2 block; sections is typed as List<Any>, so Gson fills it with
 * generic maps, lists and primitives.
 */
package org.kp.m.login.pemdashboard.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.login.data.model.CoverageSection

data class PreEffectiveV2(
    @SerializedName("coverageSection")
    val coverageSection: CoverageSection,
    @SerializedName("greetingHeader")
    val greetingHeader: String,
    @SerializedName("sections")
    val sections: List<Any>
)
