/*
 * Slot filter criteria, all nullable strings, serialized by Gson under the keys named in each
 * annotation.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.remote.requestmodel

import com.google.gson.annotations.SerializedName

/**
 * The fields are private, so their values surface only through Gson serialization and data-class
 * methods such as toString and equals.
 */
data class SlotsFilterRequestData(
    @SerializedName("startTime") private val startTime: String?,
    @SerializedName("endTime") private val endTime: String?,
    @SerializedName("daysOfWeek") private val daysOfWeek: String?,
    @SerializedName("center") private val center: String?,
    @SerializedName("facilityID") private val facilityID: String?,
    @SerializedName("clinicianName") private val clinicianName: String?,
    @SerializedName("gender") private val gender: String?,
    @SerializedName("language") private val language: String?
)
