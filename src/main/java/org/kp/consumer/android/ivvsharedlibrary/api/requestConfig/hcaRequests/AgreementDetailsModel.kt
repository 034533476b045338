package org.kp.consumer.android.ivvsharedlibrary.api.requestConfig.hcaRequests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The terms the guest answered: the terms text and its version as the localization content gave
 * them (empty when the guest denies being the invited person).
 */
data class AgreementDetailsModel(
    @SerializedName("agreementId") val agreementId: String?,
    @SerializedName("agreementText") val agreementText: String,
    @SerializedName("agreementVersion") val agreementVersion: String
) : Serializable
