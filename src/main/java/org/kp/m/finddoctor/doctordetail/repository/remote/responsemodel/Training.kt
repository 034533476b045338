/*
 * Describes one training entry of the qualifications, read by Gson: its type, specialty, school
 * and address are public, while city, state and the nullable country stay private.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Training(
    @SerializedName("professionalEduType")
    val professionalEduType: String,
    @SerializedName("specialty")
    val specialty: String,
    @SerializedName("schoolName")
    val schoolName: String,
    @SerializedName("city")
    private val city: String,
    @SerializedName("state")
    private val state: String,
    @SerializedName("country")
    private val country: String?,
    @SerializedName("address")
    val address: String
)
