/*
 * Holds one membership account's details as Gson reads them from the JSON keys named in
 * @SerializedName. Every field is nullable, and the class adds a single check for whether any
 * primary care physician detail is present.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName
import org.kp.m.domain.isNotKpBlank

data class MembershipAccountDetails(

    @SerializedName("accountRole")
    val accountRole: String?,

    @SerializedName("barcodeContent")
    val barcodeContent: String?,

    @SerializedName("formattedMedicalRecordNumber")
    val formattedMedicalRecordNumber: String?,

    @SerializedName("medicalRecordNumber")
    val medicalRecordNumber: String?,

    @SerializedName("medicalRecordNumberPrefix")
    val medicalRecordNumberPrefix: String?,

    @SerializedName("membershipAccountStatus")
    val membershipAccountStatus: String?,

    @SerializedName("primaryCarePhysicianAddress")
    val primaryCarePhysicianAddress: ContactAddress?,

    @SerializedName("primaryCarePhysicianCode")
    val primaryCarePhysicianCode: String?,

    @SerializedName("primaryCarePhysicianElectionDate")
    val primaryCarePhysicianElectionDate: String?,

    @SerializedName("primaryCarePhysicianName")
    val primaryCarePhysicianName: String?,

    @SerializedName("primaryCarePhysicianPhoneNumber")
    val primaryCarePhysicianPhoneNumber: ContactPhoneNumber?,

    @SerializedName("relationshipID")
    val relationshipID: String?

) {
    /**
     * Returns true as soon as any one of four fields shows data, and primaryCarePhysicianCode
     * plays no part. The name and election date are tested with isNotKpBlank. The address and
     * phone count whenever their object is non-null, even if that object's own fields are empty,
     * so a record holding only a phone object gives true.
     */
    fun isPcpInfoAvailable(): Boolean {
        return (primaryCarePhysicianName.isNotKpBlank() ||
                primaryCarePhysicianElectionDate.isNotKpBlank() ||
                primaryCarePhysicianAddress != null ||
                primaryCarePhysicianPhoneNumber != null)
    }
}
