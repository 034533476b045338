/*
 * Lists the medical information request entries, each tying an id, an accessibility string
 * resource, an entitlement and a kill-switch key. The two entries share the same id, content
 * description and kill-switch key and differ only in entitlement, so the id alone cannot tell them
 * apart.
 */
package org.kp.m.mmr.recordlist.usecase.model

import androidx.annotation.StringRes
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.medicalrecords.R

enum class MedicalRequestItemInfoModel(
    val id: String,
    @StringRes val contentDescription: Int,
    val entitlement: Entitlement,
    val killSwitchKey: String
) {
    MEDICAL_INFO_REQUEST(
        id = "medicalInformationRequests",
        contentDescription = R.string.ada_medical_information_request,
        entitlement = Entitlement.KP_REQUEST_OF_MEDICAL_INFORMATION,
        killSwitchKey = "ROMI"
    ),
    MYCHART_MEDICAL_INFO_REQUEST(
        id = "medicalInformationRequests",
        contentDescription = R.string.ada_medical_information_request,
        entitlement = Entitlement.MC_MBL_ROMI,
        killSwitchKey = "ROMI"
    ),
}
