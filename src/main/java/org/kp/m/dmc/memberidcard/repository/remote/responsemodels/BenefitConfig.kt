/*
 * Gson model wrapping the optional contract option list of the benefits configuration.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class BenefitConfig(
    @SerializedName("contractOptionList")
    val contractOptionList: ContractOptionList?=null
)
