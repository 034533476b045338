/*
 * Gathers the header title and AEM bundling, destination and health card content; only headerTitle
 * can be reassigned.
 */
package org.kp.m.dashboard.preventivecare.model

import org.kp.mobile.core.aem.BundlingTypeForCareGap
import org.kp.mobile.core.aem.PreventionDestination
import org.kp.mobile.core.aem.YourHealthInfoCard

data class PreventiveCareDestinationData(
    var headerTitle: String?,
    val bundlingTypeForCareGap: List<BundlingTypeForCareGap>?,
    val preventiveCareDestination: PreventionDestination,
    val yourHealthCardAEMData: YourHealthInfoCard
)
