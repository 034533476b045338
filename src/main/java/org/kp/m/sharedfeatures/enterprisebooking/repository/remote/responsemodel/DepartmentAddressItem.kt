/*
 * Holds one address entry from CareTeamMembersSlotsItem.departmentAddress as nullable strings.
 * Here specialty is a single string, while the parent item holds a list of them.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class DepartmentAddressItem(

	@SerializedName("departmentId") val departmentId: String?,
	@SerializedName("facilityCity") val facilityCity: String?,
	@SerializedName("facilityName") val facilityName: String?,
	@SerializedName("facilityState") val facilityState: String?,
	@SerializedName("facilityStreet") val facilityStreet: String?,
	@SerializedName("facilityId") val facilityId: String?,
	@SerializedName("specialty") val specialty: String?
)
