/*
 * Holds one plan record read from a JSON response, with each property filled from the key named in
 * its @SerializedName annotation.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the response leaves null rather than failing. The
 * private fields still count in equals, hashCode, toString and copy, but outside code cannot read
 * them directly.
 */
data class PlanInfo(
    @SerializedName("dmcId")
    private val dmcId: String?,
    @SerializedName("dpaStatus")
    private val dpaStatus: Boolean?,
    @SerializedName("consumerPlanType")
    val consumerPlanType: String?,
    @SerializedName("dpaEffectiveDate")
    private val dpaEffectiveDate: String?,
    @SerializedName("purchaserName")
    val purchaserName: String?,
    @SerializedName("isDualChoice")
    val isDualChoice: Boolean?,
    @SerializedName("coverageStartDate")
    val coverageStartDate: String?,
    @SerializedName("coverageEndDate")
    private val coverageEndDate: String?,
    @SerializedName("purchaserId")
    val purchaserId: Int?,
    @SerializedName("daBuntBuIk")
    private val daBuntBuIk: Int?,
    @SerializedName("dhmoStatus")
    private val dhmoStatus: Boolean?,
    @SerializedName("membershipDpaStatus")
    private val membershipDpaStatus: Boolean?,
    @SerializedName("productType")
    val productType: String?,
    @SerializedName("purchaserCategory")
    val purchaserCategory: String?,
    @SerializedName("selfFunded")
    val selfFunded: Boolean?,
)
