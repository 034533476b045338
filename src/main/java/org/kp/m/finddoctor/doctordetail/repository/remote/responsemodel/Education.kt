/*
 * Gson model of one education entry; every field stays a string, yearReceived included, and
 * address is a single string rather than an Address object. Non-null declarations are not checked
 * by Gson.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Education(
    @SerializedName("schoolId")
    val schoolId: String?,

    @SerializedName("schoolName")
    val schoolName: String,

    @SerializedName("state")
    val state: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("country")
    val country: String?,

    @SerializedName("specialty")
    val specialty: String?,

    @SerializedName("degreeEarned")
    val degreeEarned: String,

    @SerializedName("yearReceived")
    val yearReceived: String?,

    @SerializedName("type")
    val type: String,

    @SerializedName("address")
    val address: String
)
