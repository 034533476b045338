/*
 * Describes one facility record that Gson parses from a find-doctor response. Each @SerializedName
 * ties a property to its JSON key, so a property can be renamed without changing the wire format.
 * MedicalGroup lists these records as its affiliates, and Address and Phone supply the nested
 * parts.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Latitude, longitude and distance stay strings, so any numeric use must parse them first. The
 * extended-hours and weekend-hours flags are also strings, unlike the Boolean affiliated, pcp and
 * primaryOffice. Plans arrive both as one list and split into open, closed and conditional lists,
 * and the split lists are nullable.
 */
data class Facility(
    @SerializedName("address")
    val address: Address,
    @SerializedName("admitPrivileges")
    val admitPrivileges: String?,
    @SerializedName("affiliated")
    val affiliated: Boolean,
    @SerializedName("distance")
    val distance: String?,
    @SerializedName("facilityId")
    val facilityId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("panelStatusCode")
    val panelStatusCode: String,
    @SerializedName("panelStatusText")
    val panelStatusText: String?,
    @SerializedName("pcp")
    val pcp: Boolean,
    @SerializedName("phones")
    val phones: List<Phone>,
    @SerializedName("planContent")
    val planContent: String?,
    @SerializedName("plans")
    val plans: List<String>,
    @SerializedName("primaryDepartment")
    val primaryDepartment: String?,
    @SerializedName("primaryOffice")
    val primaryOffice: Boolean,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("isFacilityExtendedHours")
    val isFacilityExtendedHours: String?,
    @SerializedName("isFacilityWeekendHours")
    val isFacilityWeekendHours: String?,
    @SerializedName("facilityStaffLanguages")
    val facilityStaffLanguages: List<String>?,
    @SerializedName("openPlans")
        val openPlans: List<String>?,
    @SerializedName("closedPlans")
        val closedPlans: List<String>?,
    @SerializedName("conditionalPlans")
        val conditionalPlans: List<String>?
)
