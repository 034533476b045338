/*
 * Maps care-gap detail fields of the response, by their serialized JSON keys, into private mutable
 * properties, covering colorectal screening, FIT mailing and mammogram data plus call center
 * numbers.
 */
package org.kp.m.dashboard.preventivecare.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String defaulting to null, so dates such as DueDt stay unparsed
 * text and an absent key leaves null.
 */
data class CareGapDetails(
    @SerializedName("CRCS_SCRN_DUE_DT") private var crcsScrnDueDt: String? = null,
    @SerializedName("CRCS_SCRN_METHOD_DE") private var crcsScrnMethodDe: String? = null,
    @SerializedName("CallCenterNr") private var callCenterNr: String? = null,
    @SerializedName("DueDt") private var dueDt: String? = null,
    @SerializedName("FIT_STATUS_MSG") private var fitStatusMsg: String? = null,
    @SerializedName("LAST_CRCS_SCRN_DT") private var lastCRCSScrnDt: String? = null,
    @SerializedName("LAST_FIT_MAIL_DT") private var lastFitMailDt: String? = null,
    @SerializedName("LAST_FIT_STATUS_DE") private var lastFitStatusDE: String? = null,
    @SerializedName("LAST_MAMM_DT") private var lastMAMMDt: String? = null,
    @SerializedName("LastScreeningDt") private var lastScreeningDt: String? = null,
    @SerializedName("MAMM_CALLCENTER_NR") private var mammCallCenterNumber: String? = null,
    @SerializedName("MAMM_DUE_DT") private var mammDueDt: String? = null
)
