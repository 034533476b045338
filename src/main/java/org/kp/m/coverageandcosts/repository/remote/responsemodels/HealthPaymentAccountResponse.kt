/*
 * Holds member details: nullable names, date of birth and gender as raw strings, and
 * additionalMemberInfoInd read as an untyped list of generic Gson values.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class HealthPaymentAccountResponse(

    @SerializedName("firstName")
    var firstName: String?,

    @SerializedName("middleName")
    var middleName: String?,

    @SerializedName("lastName")
    var lastName: String?,

    @SerializedName("dateOfBirth")
    var dateOfBirth: String?,

    @SerializedName("gender")
    var gender: String?,

    @SerializedName("additionalMemberInfoInd")
    var additionalMemberInfoIndArray: List<Any>
)
