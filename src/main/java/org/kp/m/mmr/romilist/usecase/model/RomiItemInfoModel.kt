package org.kp.m.mmr.romilist.usecase.model

import androidx.annotation.StringRes
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.medicalrecords.R

/**
 * The request-of-medical-information items. The id is the feature id of the stored request list;
 * killSwitchKey is the item's kill-switch feature key.
 */
enum class RomiItemInfoModel(
    val id: String,
    @StringRes val contentDescription: Int,
    val entitlement: Entitlement,
    val killSwitchKey: String?
) {
    DETAILED_MEDICAL_RECORDS(
        "detailedMedicalRecords", R.string.ada_detail_medical_record,
        Entitlement.KP_REQUEST_OF_MEDICAL_INFORMATION, "ROMI_DetailedRequests"
    ),
    FMLA("fmla", R.string.ada_fmla, Entitlement.KP_REQUEST_OF_MEDICAL_INFORMATION, "ROMI_FMLA"),
    SDI("sdi", R.string.ada_sdi, Entitlement.KP_REQUEST_OF_MEDICAL_INFORMATION, "ROMI_SDI"),
    MY_REQUESTS("myRequests", R.string.ada_my_request, Entitlement.KP_REQUEST_OF_MEDICAL_INFORMATION, "ROMI_MyRequests"),
    TRACK_FMLA_REQUESTS(
        "trackFmlaRequests", R.string.ada_fmla, Entitlement.KP_REQUEST_OF_MEDICAL_INFORMATION, "ROMI_FMLA"
    )
}
