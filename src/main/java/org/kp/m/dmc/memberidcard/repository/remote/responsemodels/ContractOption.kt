/*
 * Gson maps one contract option from JSON, nesting BenefitOptions; carrierId and programId are
 * private, so outside code reads only benefitOptions and contractOptionLabel.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class ContractOption(
    @SerializedName("benefitOptions")
    val benefitOptions: BenefitOptions?,
    @SerializedName("carrierId")
    private val carrierId: String?,
    @SerializedName("contractOptionLabel")
    val contractOptionLabel: String?,
    @SerializedName("programId")
    private val programId: String?
)
