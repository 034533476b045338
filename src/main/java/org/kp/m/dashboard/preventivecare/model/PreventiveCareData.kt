package org.kp.m.dashboard.preventivecare.model

import org.kp.m.mmr.recordlist.repository.remote.responsemodel.MedicalRecordGroup
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapDetail
import org.kp.mobile.core.aem.BundlingTypeForCareGap
import org.kp.mobile.core.aem.PreventionDestination
import org.kp.mobile.core.aem.PreventiveCareGap as PreventiveCareGap2
import org.kp.mobile.core.aem.YourHealthInfoCard

/**
 * Model class to hold all entries related to Preventive care
 */
data class PreventiveCareData(
    var featureButtons: List<MedicalRecordGroup>? = null,
    var preventiveCareGaps: List<PreventiveCareGap2>? = null,
    var nativePreventiveCareGaps: List<PreventiveCareGapDetail>? = null,
    var isError: Boolean = false,
    var sectionHeader: String = "",
    var isNativeScreen: Boolean = false,
    var bundlingTypeForCareGap: List<BundlingTypeForCareGap>? = null,
    var preventionDestination: PreventionDestination = PreventionDestination(),
    var yourHealthInfo: YourHealthInfoCard = YourHealthInfoCard()
)
