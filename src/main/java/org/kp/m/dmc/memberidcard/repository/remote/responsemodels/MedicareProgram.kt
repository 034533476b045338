/*
 * Carries Medicare contract, eligibility code and plan benefit package strings parsed by Gson;
 * each is null when its key is absent.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class MedicareProgram(
    @SerializedName("cmsContractNumber") val cmsContractNumber: String? = null,
    @SerializedName("medicareEligibilityCode") val medicareEligibilityCode: String? = null,
    @SerializedName("planBenefitPackage") val planBenefitPackage: String? = null
)
