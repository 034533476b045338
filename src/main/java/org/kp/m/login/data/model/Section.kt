package org.kp.m.login.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model for one section, holding a header and its list of subsections.
 */
data class Section(
    @SerializedName("sectionHeader") val sectionHeader: String,
    @SerializedName("subSection") val subSectionList: List<SubSection>
)
