/*
 * Gson fills hasCareGaps from the JSON field verifyCareGaps, or false when absent.
 */
package org.kp.m.arrivalnotification.caregapsbff.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class VerifyCareGapsResponse(

    @SerializedName("verifyCareGaps")
    val hasCareGaps: Boolean = false,
)
