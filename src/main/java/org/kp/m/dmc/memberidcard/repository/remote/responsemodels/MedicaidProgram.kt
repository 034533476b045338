/*
 * Carries Medicaid identifiers from the ID card response; each field defaults to null when its
 * JSON key is absent.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class MedicaidProgram(
    @SerializedName("medicaidId") val medicaidId: String? = null,
    @SerializedName("famisId") val famisId: String? = null,
    @SerializedName("medicaidCenterCode") val medicaidCenterCode: String? = null
)
