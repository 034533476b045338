/*
 * Maps one JSON section to its header, optional alternate header, visibility flag, layout type and
 * feature list.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName
import org.kp.m.coverageandcosts.view.ViewType

/**
 * altSectionHeader is nullable, so readers must handle null. The empty-string default applies only
 * when Kotlin code calls the constructor.
 */
data class CoverageAndCostSection(
    @SerializedName("sectionHeader")
    val sectionHeader: String,

    @SerializedName("altSectionHeader")
    val altSectionHeader: String? = "",
    @SerializedName("showSection")
    val showSection: Boolean,
    @SerializedName("sectionType")
    val sectionType: ViewType?,
    @SerializedName("features")
    val features: List<CoverageAndCostFeature>
)
