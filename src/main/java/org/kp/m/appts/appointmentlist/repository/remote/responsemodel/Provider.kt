/*
 * Gson model of one provider in an appointment response. Every field is nullable because Gson
 * leaves absent keys null, and surgeonDetails elements arrive untyped, as Gson's default maps,
 * lists or primitives.
 */
package org.kp.m.appts.appointmentlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Provider(
    @SerializedName("identifiers")
    val identifiers: List<Identifier>?,
    @SerializedName("providerName")
    val providerName: String?,
    @SerializedName("providerPhotoUrl")
    val providerPhotoUrl: String?,
    @SerializedName("providerTypeCode")
    val providerTypeCode: String?,
    @SerializedName("providerHomePageUrl")
    val providerHomePageUrl: String?,
    @SerializedName("surgeonDetails")
    val surgeonDetails: List<Any>?
)
