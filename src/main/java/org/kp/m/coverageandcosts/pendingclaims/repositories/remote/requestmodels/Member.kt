/*
 * Serializes a member's dob, first and last names and mrn under Gson keys identical to the
 * property names, each nullable.
 */
package org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels

import com.google.gson.annotations.SerializedName

data class Member(

    @field:SerializedName("dob")
    val dob: String?,

    @field:SerializedName("firstName")
    val firstName: String?,

    @field:SerializedName("lastName")
    val lastName: String?,

    @field:SerializedName("mrn")
    val mrn: String?,
)
