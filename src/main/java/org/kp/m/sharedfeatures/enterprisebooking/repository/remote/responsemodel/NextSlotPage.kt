/*
 * Carries paging details for a slot search as raw strings: a date and time to jump to and the
 * searched range bounds. None of them are parsed here.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class NextSlotPage(

	@SerializedName("continueInfoForVisitTypes") val continueInfoForVisitTypes: List<String>?,
	@SerializedName("jumpToDate") val jumpToDate: String?,
	@SerializedName("jumpToTime") val jumpToTime: String?,
	@SerializedName("slotsSearchedFrom") val slotsSearchedFrom: String?,
	@SerializedName("slotsSearchedTo") val slotsSearchedTo: String?
)
