/*
 * Tags an error with member data parsed by Gson; only relationshipID is public, while record
 * number, prefix and region code stay private to the class.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class ErrorCorrelation(
    @SerializedName("medicalRecordNumber")
    private val medicalRecordNumber: String?,
    @SerializedName("medicalRecordNumberPrefix")
    private val medicalRecordNumberPrefix: String?,
    @SerializedName("regionCode")
    private val regionCode: String?,
    @SerializedName("relationshipID")
    val relationshipID: String?
)
