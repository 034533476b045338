package org.kp.m.settings.saveareaofcare.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.session.repository.remote.responsemodel.ExecutionContext

/**
 * Response model of the save area of care request
 */

data class SaveAreaOfCareResponse(
    @SerializedName("success") var success: Boolean,
    @SerializedName("mrn") var mrn: String,
    @SerializedName("isNewMrn") var isNewMrn: Boolean,
    @SerializedName("guid") var guid: String,
    @SerializedName("areaOfCare") var areaOfCare: String,
    @SerializedName("executionContext") var executionContext: ExecutionContext
)
