/*
 * The patient's primary facility, parsed from JSON and passed between components as a Parcelable.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only facilityID and center can be read outside the class; the private fields are still parsed
 * and parcelled.
 */
@Keep
@Parcelize
data class PtPrimaryFacilityData(

	@field:SerializedName("facilityID")
	val facilityID: String?,

	@field:SerializedName("facilityCID")
	private val facilityCID: String?,

	@field:SerializedName("facilityName")
	private val facilityName: String?,

	@field:SerializedName("center")
	val center: String?,

	@field:SerializedName("zipCode")
	private val zipCode: String?
):Parcelable
