/*
 * Groups the slots offered on one appointment date, as listed under slotsByDate.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CareTeamMemberTimeSlots(
    @field:SerializedName("apptDate") var apptDate: String? = null,
    @field:SerializedName("slots") var slots: List<CareTeamMemberSlots>? = null
)
