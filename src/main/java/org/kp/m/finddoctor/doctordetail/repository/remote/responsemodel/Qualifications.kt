/*
 * Carries the qualifications block of a doctor detail response, which Gson fills by matching each
 * SerializedName key; credential, education, license and training entries arrive as lists of their
 * own types, QASP entries reuse the credential type, and labels and show flags sit beside them.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Private labels are still set by Gson and count in the generated equals, hashCode, toString and
 * copy, though nothing outside can read them; Gson also leaves an absent key null even where the
 * type is non-null.
 */
data class Qualifications(
    @SerializedName("boardNumberLabel")
    private val boardNumberLabel: String,
    @SerializedName("certContent")
    val certContent: String?,
    @SerializedName("certificationBoardLabel")
    private val certificationBoardLabel: String,
    @SerializedName("certificationLabel")
    val certificationLabel: String?,
    @SerializedName("certificationStateLabel")
    private val certificationStateLabel: String,
    @SerializedName("credentials")
    val credentials: List<Credential>,
    @SerializedName("educations")
    val educations: List<Education>,
    @SerializedName("errorMessage")
    val errorMessage: String,
    @SerializedName("licenseContent")
    val licenseContent: String,
    @SerializedName("licenseIssuingStateLabel")
    private val licenseIssuingStateLabel: String,
    @SerializedName("licenseLabel")
    val licenseLabel: String?,
    @SerializedName("licenseNumberLabel")
    private val licenseNumberLabel: String,
    @SerializedName("licenseStatusLabel")
    private val licenseStatusLabel: String,
    @SerializedName("licenseTypeLabel")
    private val licenseTypeLabel: String,
    @SerializedName("licenses")
    val licenses: List<License>,
    @SerializedName("qaspTitle")
    val qaspTitle: String?,
    @SerializedName("qasps")
    val qasps: List<Credential>,
    @SerializedName("schoolLabel")
    val schoolLabel: String?,
    @SerializedName("showLicenseContent")
    val showLicenseContent: Boolean,
    @SerializedName("showLicenses")
    val showLicenses: Boolean,
    @SerializedName("trainingLabel")
    val trainingLabel: String?,
    @SerializedName("trainings")
    val trainings: List<Training>
)
