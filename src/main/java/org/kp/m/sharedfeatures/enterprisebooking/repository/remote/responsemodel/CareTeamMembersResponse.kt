/*
 * Care-team lookup reply carrying patient gender and age, a workflow flag, Medicare status, the
 * provider list and the patient's primary facility.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CareTeamMembersResponse(
    /**
     * patientGender
     */
    @field:SerializedName("patientGender") var patientGender: String? = null,
    /**
     * patientAge
     */
    @field:SerializedName("patientAge") var patientAge: Int? = null,

    @field:SerializedName("isEBWorkflow") var isEBWorkflow: Boolean? = null,

    @field: SerializedName("medicareStatus") var medicareStatus: Boolean = false,
    /**
     * providers
     */
    @field:SerializedName("providers") var careTeamMembers: List<CareTeamMembersItem>? = null,

    @field:SerializedName("ptPrimaryFacility") var ptPrimaryFacility: PtPrimaryFacility? = null,
)
