/*
 * Top-level slot search reply: provider entries, open slots grouped by date, a next-page marker
 * and per-visit cost estimates.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "providers" fills careTeamMembers, and every property may be null.
 */
data class CareTeamMemberSlotsResponse(
    @field:SerializedName("providers") var careTeamMembers: List<CareTeamMembersSlotsItem>? = null,
    @field:SerializedName("slotsByDate") var slotsByDate: List<CareTeamMemberTimeSlots>? = null,
    @field: SerializedName("nextSlotPage") var nextSlotPage: NextSlotPage? = null,
    @field:SerializedName("costCoverageResponse") var costCoverageResponse: List<CostEstimateItemResponse>? = null,
)
