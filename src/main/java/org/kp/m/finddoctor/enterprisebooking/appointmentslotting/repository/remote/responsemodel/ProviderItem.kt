/*
 * Holds one provider entry that Gson parses from a slotting response, with facility location,
 * identity, language and specialty fields. Every field is nullable, so a missing JSON key gives
 * null rather than failing the parse.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * timeslots is a list of Any, so its elements keep whatever untyped shape Gson gives them, such as
 * maps or numbers, and readers must cast them.
 */
data class ProviderItem(
    @SerializedName("departmentName")
    val departmentName: String?,
    @SerializedName("facilityZip")
    val facilityZip: String?,
    @SerializedName("facilityId")
    val facilityId: String?,
    @SerializedName("providerIdType")
    val providerIdType: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("providerId")
    val providerId: String?,
    @SerializedName("facilityState")
    val facilityState: String?,
    @SerializedName("language")
    val language: List<String>?,
    @SerializedName("facilityName")
    val facilityName: String?,
    @SerializedName("timeslots")
    val timeslots: List<Any>?,
    @SerializedName("providerName")
    val providerName: String?,
    @SerializedName("facilityCity")
    val facilityCity: String?,
    @SerializedName("photoUrl")
    val photoUrl: String?,
    @SerializedName("associatedSpecialty")
    val associatedSpecialty: String?,
    @SerializedName("speciality")
    val speciality: String?,
)
