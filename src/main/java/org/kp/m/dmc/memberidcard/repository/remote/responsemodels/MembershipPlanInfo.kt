/*
 * Carries a card's plan and coverage fields as Gson reads them, with government program info held
 * in a nested type.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * selfFunded is the only non-nullable field. The coverage dates, IDs and plan types stay as raw
 * strings, and nothing here parses or checks them.
 */
data class MembershipPlanInfo(

    @SerializedName("baseBenefitId")
    val baseBenefitId: String?,

    @SerializedName("coverageEndDate")
    val coverageEndDate: String?,

    @SerializedName("coverageStartDate")
    val coverageStartDate: String?,

    @SerializedName("dmcConsumerPlanType")
    val dmcConsumerPlanType: String?,

    @SerializedName("dmcId")
    val dmcId: String?,

    @SerializedName("exchangeType")
    val exchangeType: String?,

    @SerializedName("governmentProgramInfo")
    val governmentProgramInfo: GovernmentProgramInfo?,

    @SerializedName("groupId")
    val groupId: String?,

    @SerializedName("purchaserName")
    val purchaserName: String?,

    @SerializedName("selfFunded")
    val selfFunded: Boolean,

    @SerializedName("subGroupId")
    val subGroupId: String?
)
