package org.kp.m.login.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model for pre-effective greeting content: a header, a body, a coverage section and a list
 * of sections, all nullable.
 */
data class PreEffective(
    @SerializedName("greetingHeader") val greetingHeader: String?,
    @SerializedName("greetingBody") val greetingBody: String?,
    @SerializedName("coverageSection") val coverageSection: CoverageSection?,
    @SerializedName("sections") val sectionList: List<Section>?
)
