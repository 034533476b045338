/*
 * Describes one care team member and their bookable slots from a remote response, mapped by Gson
 * through each @SerializedName key. Every property is nullable because a key missing from the JSON
 * stays null. Address and slot details nest as lists of DepartmentAddressItem and
 * CareTeamMemberTimeSlots.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CareTeamMembersSlotsItem(

	@SerializedName("providerId") val providerId: String?,
	@SerializedName("providerIdType") val providerIdType: String?,
	@SerializedName("departmentAddress") val departmentAddress: List<DepartmentAddressItem>?,
	@SerializedName("timeslots") val timeslots: List<CareTeamMemberTimeSlots>?,
	@SerializedName("homeDeploymentId") val homeDeploymentId: String?,
	@SerializedName("homeDeploymentURI") val homeDeploymentURI: String?,
	@SerializedName("providerName") val providerName: String?,
	@SerializedName("specialty") val specialty: List<String>?,
	@SerializedName("photoUrl") val photoUrl: String?,
	@SerializedName("language") val language: List<String>?,
	@SerializedName("providerCid") val providerCid: String?
)
