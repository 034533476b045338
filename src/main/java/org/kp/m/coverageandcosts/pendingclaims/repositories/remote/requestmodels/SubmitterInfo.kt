/*
 * Holds the submitter's mrn and name, both nullable, nested under the submitter key of RfiDetails.
 */
package org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels

import com.google.gson.annotations.SerializedName

data class SubmitterInfo(

    @field:SerializedName("mrn")
    val mrn: String?,

    @field:SerializedName("name")
    val name: String?
)
