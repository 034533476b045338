/*
 * Gson model for one cost estimate result for a service, holding its cost split and deductible
 * figures.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * Every amount, such as totalestimatedcost, copay or planpays, arrives as a nullable string, so a
 * caller must parse it before doing arithmetic; most keys are all lowercase ("community_id" uses
 * an underscore), while the two deductible keys start with "Ind", and each maps to a camelCase
 * property.
 */
data class FinalResponse(
    @SerializedName("servicename")
    val serviceName: String?,

    @SerializedName("servicetype")
    val serviceType: String?,

    @SerializedName("servicecode")
    val serviceCode: String?,

    @SerializedName("community_id")
    val communityId: String?,

    @SerializedName("totalestimatedcost")
    val totalEstimatedCost: String?,

    @SerializedName("copay")
    val copay: String?,

    @SerializedName("coinsurance")
    val coinsurance: String?,

    @SerializedName("billedafterappointment")
    val billedAfterAppointment: String?,

    @SerializedName("planpays")
    val planPays: String?,

    @SerializedName("patientLiability")
    val patientLiability: String?,

    @SerializedName("deductible")
    val deductible: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("filterTag")
    val filterTag: String?,

    @SerializedName("IndDeductiblePaidYtdAmt")
    val indDeductiblePaidYtdAmt: String?,

    @SerializedName("IndDeductibleAnnualAmt")
    val indDeductibleAnnualAmt: String?
)
