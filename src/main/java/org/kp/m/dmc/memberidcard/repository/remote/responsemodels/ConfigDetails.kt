/*
 * Gson model grouping the benefits configuration and user-interface settings; either part may be
 * absent and stay null.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class ConfigDetails(
    @SerializedName("benefitsConfig")
    val benefitsConfig: BenefitConfig? = null,
    @SerializedName("userInterface")
    val userInterface: UserInterface? = null
)
