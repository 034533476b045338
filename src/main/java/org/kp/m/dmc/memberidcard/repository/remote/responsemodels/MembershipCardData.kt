/*
 * Models one member card entry that Gson fills from the named JSON keys, with sections such as
 * demographics, account details and plan info kept in their own types. MembershipCardResponse
 * carries a list of these, and getMembershipCardByRelId picks one entry by its
 * membershipAccountDetails.relationshipID.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * photoSupported and validTemplate are the only non-nullable fields, so callers may read them
 * without null checks. Every nested section, the serviceContactDetails list and memberInfoHash may
 * be null. executionContext is typed Any?, so it is not mapped to a model.
 */
data class MembershipCardData(
    @SerializedName("configDetails")
    val configDetails: ConfigDetails?,

    @SerializedName("errorDetails")
    val errorDetails: ErrorDetails?,

    @SerializedName("executionContext")
    val executionContext: Any?,

    @SerializedName("healthPlanDescriptors")
    val healthPlanDescriptors: HealthPlanDescriptors?,

    @SerializedName("legalDisclaimers")
    val legalDisclaimers: LegalDisclaimers?,

    @SerializedName("logosAndURLs")
    val logosAndURLs: LogosAndURLs?,

    @SerializedName("memberDemographics")
    val memberDemographics: MemberDemographics?,

    @SerializedName("memberInfoHash")
    val memberInfoHash: String?,

    @SerializedName("memberPhotoIndicator")
    val memberPhotoIndicator: MemberPhotoIndicator?,

    @SerializedName("membershipAccountDetails")
    val membershipAccountDetails: MembershipAccountDetails?,

    @SerializedName("membershipPlanInfo")
    val membershipPlanInfo: MembershipPlanInfo?,

    @SerializedName("miscCardAttributes")
    val miscCardAttributes: MiscCardAttributes?,

    @SerializedName("pharmacyInfo")
    val pharmacyInfo: PharmacyInfo?,

    @SerializedName("photoSupported")
    val photoSupported: Boolean,

    @SerializedName("serviceContactDetails")
    val serviceContactDetails: List<ServiceContactDetail>?,

    @SerializedName("validTemplate")
    val validTemplate: Boolean
)
