/*
 * Gson maps each preventive care gap entry in the service response onto this data class, matching
 * fields by their serialized names. Every parameter has a default, so Kotlin also emits a
 * no-argument constructor, which Gson uses; fields absent from the JSON then keep those defaults.
 * Three call-to-action text and link fields are mutable, so callers can replace them after
 * parsing.
 */
package org.kp.m.dashboard.preventivecare.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * bundleItemCount has no serialized name and defaults to 1, so an entry built without it counts as
 * a single item; most text fields default to empty strings rather than null.
 */
data class PreventiveCareGapDetail(

    @SerializedName("callCenterPhoneNumber")               val callCenterPhoneNumber: String = "",
    @SerializedName("callToActionText")                    var callToActionText: String? = "",
    @SerializedName("callToActionUrl")                     var callToActionUrl: String? = null,
    @SerializedName("careGapDetails")                      val careGapDetails: CareGapDetails? = null,
    @SerializedName("careGapDisplayScore")                 val careGapDisplayScore: Int = 0,
    @SerializedName("careGapName")                         val careGapName: String? = "",
    @SerializedName("careGapNumber")                       val careGapNumber: String = "",
    @SerializedName("careGapStatus")                       val careGapStatus: String = "",
    @SerializedName("careGapTitle")                        val careGapTitle: String = "",
    @SerializedName("ctaText")                             var ctaText: String? = "",
    @SerializedName("ctaUrl")                              val ctaUrl: String = "",
    @SerializedName("displayMsgCode")                      val displayMsgCode: String = "",
    @SerializedName("dueDate")                             val dueDate: String = "",
    @SerializedName("facilityName")                        val facilityName: String = "",
    @SerializedName("groupName")                           val groupName: String = "",
    @SerializedName("learnMoreUrl")                        val learnMoreUrl: String = "",
    @SerializedName("requiresAppointment")                 val requiresAppointment: Boolean = false,
    @SerializedName("speciality")                          val speciality: List<String> = emptyList(),
    @SerializedName("tagLineText")                         val tagLineText: String = "",
    @SerializedName("upComingAppointmentDate")             val upComingAppointmentDate:String = "",

    // Not part of the response JSON; holds the bundle's item count for internal use.
    val bundleItemCount: Int = 1
)
