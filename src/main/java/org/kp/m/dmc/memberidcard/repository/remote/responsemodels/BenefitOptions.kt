/*
 * Gson model holding the benefitOption list, which stays null when the JSON lacks that key.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class BenefitOptions(
    @SerializedName("benefitOption")
    val benefitOption: List<BenefitOption>? = null
)
