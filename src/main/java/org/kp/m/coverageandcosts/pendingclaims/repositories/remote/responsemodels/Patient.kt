/*
 * Gson response model for one patient in the summary's patient list, carrying identity fields as
 * strings and that patient's own claims.
 */
package org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class Patient(
    @SerializedName("claims") val claims: List<Claim>,
    @SerializedName("dob") val dob: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("mrn") val mrn: String,
    @SerializedName("relationshipId") val relationshipId: String
)
