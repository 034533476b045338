/*
 * Gson model of the landing screen's text content, from questionnaire and pagination labels to one
 * nested model per onboarding task.
 */
package org.kp.m.gmw.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * Each property takes its value from the JSON key in its SerializedName, so Kotlin names may
 * differ: reviewMember reads reviewMemberInfo and benefitSummary reads benefitsSummary. Renaming a
 * property keeps parsing intact, but changing a key string does not. Message serves both the
 * in-progress and completed step messages, and notificationPreferences is private, so it is parsed
 * but not reachable from outside.
 */
data class LandingScreen(
    @SerializedName("questionnaire")
    val questionnaire: Questionnaire,
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("pcp")
    val pcp: Pcp,
    @SerializedName("profileSetupIntro")
    val profileSetupIntro: String,
    @SerializedName("profileSetupScreenTitle")
    val profileSetupScreenTitle: String,
    @SerializedName("stepsInProgressMessage")
    val stepsInProgressMessage: Message,
    @SerializedName("stepsCompletedMessage")
    val stepsCompletedMessage: Message,
    @SerializedName("steps")
    val steps: Steps,
    @SerializedName("progressBar")
    val progressBar: String,
    @SerializedName("reviewContactInfo")
    val reviewContactInfo: ReviewContactInfo,
    @SerializedName("transferRx")
    val transferRx: TransferPrescription,
    @SerializedName("reviewMemberInfo")
    val reviewMember: ReviewMemberId,
    @SerializedName("benefitsSummary")
    val benefitSummary: ViewBenefitSummary,
    @SerializedName("scheduleAppointment")
    val scheduleAppointment: ScheduleAppointment,
    @SerializedName("notificationPreferences")
    private val notificationPreferences: NotificationPreferences,
    @SerializedName("specialHealthNeeds")
    val specialHealthNeeds: SpecialHealthNeeds,
    @SerializedName("surveyDetails")
    val surveyDetails: SurveyDetails,
    @SerializedName("benefitsSummaryDetails")
    val benefitsSummaryDetails: BenefitsSummaryDetails
)
