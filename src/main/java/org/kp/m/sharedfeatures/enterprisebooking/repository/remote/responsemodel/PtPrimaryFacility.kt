/*
 * Maps a primary facility record to nullable strings. The JSON keys use capitalised ID and CID, so
 * keys spelled differently would not bind.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PtPrimaryFacility(

	@SerializedName("facilityID") val facilityID: String?,
	@SerializedName("facilityCID") val facilityCID: String?,
	@SerializedName("facilityName") val facilityName: String?,
	@SerializedName("center") val center: String?,
	@SerializedName("zipCode") val zipCode: String?
)
