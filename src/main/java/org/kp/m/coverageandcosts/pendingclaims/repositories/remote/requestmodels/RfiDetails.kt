/*
 * Carries one claim's number, date of service, notes and region, plus nested member, submitter and
 * vendor objects, which are non-null unlike the strings. SubmitRfiRequest serializes it into the
 * rfiRequest multipart part.
 */
package org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels

import com.google.gson.annotations.SerializedName

data class RfiDetails(

    @field:SerializedName("claimDateOfService")
    val claimDateOfService: String?,

    @field:SerializedName("claimNumber")
    val claimNumber: String?,

    @field:SerializedName("member")
    val member: Member,

    @field:SerializedName("notes")
    val notes: String?,

    @field:SerializedName("region")
    val region: String?,

    @field:SerializedName("submitter")
    val submitter: SubmitterInfo,

    @field:SerializedName("vendor")
    val vendor: Vendor,
)
