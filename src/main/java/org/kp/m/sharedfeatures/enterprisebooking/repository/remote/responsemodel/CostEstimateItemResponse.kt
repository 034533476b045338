/*
 * Cost-estimate entry for one service or visit type, parsed by Gson and made Parcelable so it can
 * be put into a Bundle or Intent.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No parameter has a default, so there is no no-arg constructor and code that builds one must pass
 * every value. Gson and the Parcelize-generated code still read and write the private properties,
 * but outside code can read only copay, coinsurance, deductible, the two deductible amounts,
 * patientLiability, specialty and visitTypeId.
 */
@Parcelize
data class CostEstimateItemResponse(

	@field:SerializedName("billedafterappointment")
	private val billedAfterAppointment: String?,

	@field:SerializedName("coinsurance")
	val coinsurance: String?,

	@field:SerializedName("community_id")
	private val communityId: String?,

	@field:SerializedName("copay")
	val copay: String?,

	@field:SerializedName("deductible")
	val deductible: String?,

	@field:SerializedName("description")
	private val description: String?,

	@field:SerializedName("IndDeductibleAnnualAmt")
	val indDeductibleAnnualAmt: String?,

	@field:SerializedName("IndDeductiblePaidYtdAmt")
	val indDeductiblePaidYtdAmt: String?,

	@field:SerializedName("patientLiability")
	val patientLiability: String?,

	@field:SerializedName("planpays")
	private val planpays: String?,

	@field:SerializedName("servicecode")
	private val servicecode: String?,

	@field:SerializedName("servicename")
	private val servicename: String?,

	@field:SerializedName("servicetype")
	private val servicetype: String?,

	@field:SerializedName("specialty")
	val specialty: String?,

	@field:SerializedName("totalestimatedcost")
	private val totalEstimatedCost: String?,

	@field:SerializedName("isError")
	private val isError: Boolean?,

	@field:SerializedName("visitTypeId")
	val visitTypeId: String?
): Parcelable
