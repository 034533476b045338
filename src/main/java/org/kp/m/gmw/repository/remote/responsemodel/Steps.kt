/*
 * Gson model grouping per-step content, each step under its own JSON key; some property names
 * differ from their keys, as reviewMemberInfo maps to reviewMember and benefitsSummary to
 * benefitSummary.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class Steps(
    @SerializedName("reviewContactInfo") val reviewContactInfo: ReviewContactInfo,
    @SerializedName("transferRx") val transferRx: TransferPrescription,
    @SerializedName("reviewMemberInfo") val reviewMember: ReviewMemberId,
    @SerializedName("benefitsSummary") val benefitSummary: ViewBenefitSummary,
    @SerializedName("scheduleAppointment") val scheduleAppointment: ScheduleAppointment,
    @SerializedName("notificationPreferences") val notificationPreferences: NotificationPreferences,
    @SerializedName("actForFamilyMember") val actForAFamilyMember: NotificationPreferences,
    @SerializedName("pcpForYourChild") val pcpForYourChild: NotificationPreferences,
    @SerializedName("pcp") val pcp: Pcp
)
