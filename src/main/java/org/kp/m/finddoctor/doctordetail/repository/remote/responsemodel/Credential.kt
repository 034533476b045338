/*
 * Gson model of one provider credential; boardName, x12SpecialtyName and certNumber are declared
 * non-null and the rest nullable, with every value kept as a raw string, recertYear included.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Credential(
    @SerializedName("boardName")
    val boardName: String,

    @SerializedName("x12SpecialtyName")
    val x12SpecialtyName: String,

    @SerializedName("boardType")
    val boardType: String?,

    @SerializedName("certNumber")
    val certNumber: String,

    @SerializedName("certState")
    val certState: String?,

    @SerializedName("recertYear")
    val recertYear: String?,

    @SerializedName("qaspCertInd")
    val qaspCertInd: String?
)
