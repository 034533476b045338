/*
 * Carries the error message sent with a failed preventive care response.
 */
package org.kp.m.dashboard.preventivecare.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PreventiveCareGapFailureInfo(

    @SerializedName("errorMsg")   var errorMsg: String

)
