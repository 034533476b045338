/*
 * Holds preventive care gap content read from JSON: an entitlement flag, native destination flags
 * (a general one plus ones suffixed GA, HI and NW), the list of care gaps, and optional header,
 * bundling, destination and health info card sections.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the JSON key in its SerializedName, so the Kotlin names can differ from
 * the keys: the isSinglePageDestination properties read the
 * hasNativePersonalizedPreventionDestination keys.
 */
data class PreventiveCareGaps(
    @SerializedName("careGapEntitlement")            val careGapEntitlement: Boolean,
    @SerializedName("hasNativePersonalizedPreventionDestination") val isSinglePageDestination: Boolean,
    @SerializedName("hasNativePersonalizedPreventionDestinationForGA")
    val isSinglePageDestinationForGA: Boolean,
    @SerializedName("hasNativePersonalizedPreventionDestinationForHI")
    val isSinglePageDestinationForHI: Boolean,
    @SerializedName("hasNativePersonalizedPreventionDestinationForNW")
    val isSinglePageDestinationForNW: Boolean,
    @SerializedName("caregaps")                      val careGaps: List<PreventiveCareGap>,
    @SerializedName("sectionHeader")                 val sectionHeader: String?,
    @SerializedName("bundlingTypeForCareGap")        val bundlingTypeForCareGap: List<BundlingTypeForCareGap>?,
    @SerializedName("preventionDestination")         val preventionDestination: PreventionDestination?,
    @SerializedName("yourHealthInfoCard")            val yourHealthInfoCard: YourHealthInfoCard?,
    @SerializedName("hasPreventativeCareSection")    val hasPreventativeCareSection: Boolean,
)
