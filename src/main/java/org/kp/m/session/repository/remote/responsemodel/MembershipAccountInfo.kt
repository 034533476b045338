/*
 * Gson model for one membership account, holding region, plan list, enrollment unit and many
 * account details. Only homeRegion, planInfos and enrollmentUnit are public. The other fields are
 * private, so they only take part in the generated equals, hashCode, toString and copy.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Several non-null fields, such as accountRole, region and healthInsuranceExchangeInfo, have no
 * default, so there is no no-argument constructor. enrollmentUnit is text, and getEnrollmentUnit
 * turns it into an Int: for example, "12" becomes 12.
 */
data class MembershipAccountInfo(
	@SerializedName(value = "homeRegion")
	var homeRegion: String? = null,

	@SerializedName(value = "planInfos")
	var planInfos: List<PlanInfo>? = null,

	@SerializedName(value = "accountRole")
	private var accountRole: String,

	@SerializedName(value = "accountStatus")
	private var accountStatus: String,

	@SerializedName(value = "consentInfos")
	private var consentInfos: List<Any>,

	@SerializedName(value = "empiID")
	private var empiId: Long? = null,

	@SerializedName(value = "enrollmentUnit")
	var enrollmentUnit: String,

	@SerializedName(value = "enrollmentUnitName")
	private var enrollmentUnitName: String,

	@SerializedName(value = "healthInsuranceExchangeInfo")
	private var healthInsuranceExchangeInfo: HealthInsuranceExchangeInfo,

	@SerializedName(value = "homeGuid")
	private var homeGuid: Long = 0,

	@SerializedName(value = "homeMrn")
	private var homeMrn: Int = 0,

	@SerializedName(value = "homeMrnPrefix")
	private var homeMrnPrefix: Int = 0,

	@SerializedName(value = "membershipAccountStatus")
	private var membershipAccountStatus: String,

	@SerializedName(value = "mrnSwapDetected")
	private var mrnSwapDetected: Boolean = false,

	@SerializedName(value = "primaryCarePhysicianAddress")
	private var primaryCarePhysicianAddress: PrimaryCarePhysicianAddress,

	@SerializedName(value = "region")
	private var region: String,

	@SerializedName(value = "returnedNewMember")
	private var returnedNewMember: Boolean = false,

	@SerializedName(value = "sequenceNumber")
	private var sequenceNumber: Int = 0,

	@SerializedName(value = "wasUsedForRegistration")
	private var wasUsedForRegistration: Boolean = false

)
