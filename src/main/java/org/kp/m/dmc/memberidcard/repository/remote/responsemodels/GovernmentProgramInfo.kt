/*
 * Groups optional Medicaid and Medicare program objects; each is null when its JSON key is absent.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class GovernmentProgramInfo(
    @SerializedName("medicaidProgram")
    val medicaidProgram: MedicaidProgram?,
    @SerializedName("medicareProgram")
    val medicareProgram: MedicareProgram?
)
