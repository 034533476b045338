/*
 * Carries a visit-guide reply holding a status string, the guide PDF as bytes and a file status
 * code, which default to "", an empty array and -1.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class PatientVisitGuideBffResponse(
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("pdfData")
    var pdfData: ByteArray? = byteArrayOf(),
    @SerializedName("fileStatus")
    var fileStatus: Int = -1
) {

    /**
     * pdfData is hashed by content, so equal bytes give equal codes, and a null status or pdfData
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + pdfData.contentHashCode()
        result = 31 * result + fileStatus
        return result
    }

    override fun toString(): String {
        return "PatientVisitGuideBffResponse(status=$status, pdfData=${pdfData.contentToString()}, fileStatus=$fileStatus)"
    }
}
