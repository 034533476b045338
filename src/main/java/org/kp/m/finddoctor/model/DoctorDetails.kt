/*
 * Holds one doctor or location record read from JSON by Gson, with each property bound to its JSON
 * key through @SerializedName. Every value is nullable, so a key absent from the payload leaves
 * that property null, and all values except the list of secondary specialties stay as raw strings.
 */
package org.kp.m.finddoctor.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key openHealthPlanStatus fills locationPlanList. The two location brief-panel
 * properties carry no annotation, so Gson matches them by their own property names. The private
 * rank, commentCount and reviewCount cannot be read from outside, yet they still count in equals,
 * hashCode and toString.
 */
data class DoctorDetails(
    @SerializedName("rank")
    private val rank: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("photo_url")
    val photoUrl: String?,
    @SerializedName("resource_id")
    val resourceId: String?,
    @SerializedName("plan_list")
    val planList: String?,
    @SerializedName("medspecialty_display")
    val medicalSpecialtyDisplay: String?,
    @SerializedName("office_name")
    val officeName: String?,
    @SerializedName("office_address1")
    val officeAddress1: String?,
    @SerializedName("office_address2")
    val officeAddress2: String?,
    @SerializedName("description")
    val addressDescription: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("zip")
    val zipCode: String?,
    @SerializedName("fac_distance")
    val facilityDistance: String?,
    @SerializedName("provider")
    val provider: String?,
    @SerializedName("provider_sort")
    val providerSort: String?,
    @SerializedName("commentCount")
    private val commentCount: String?,
    @SerializedName("overallRating")
    val overallRating: String?,
    @SerializedName("reviewCount")
    private val reviewCount: String?,
    @SerializedName("enBriefPanelStatus")
    val enBriefPanelStatus: String?,
    @SerializedName("esBriefPanelStatus")
    val esBriefPanelStatus: String?,
    @SerializedName("openHealthPlanStatus")
    val locationPlanList: String?,
    val locationEnBriefPanelStatus: String?,
    val locationEsBriefPanelStatus: String?,
    @SerializedName("primarySpecialty")
    val primarySpecialty: String?,
    @SerializedName("secondarySpecialty")
    val secondarySpecialty: List<String>?,
    @SerializedName("closedHealthPlanStatus")
    val closedHealthPlanStatus: String?,
    @SerializedName("conditionalHealthPlanStatus")
    val conditionalHealthPlanStatus: String?
)
