/*
 * Maps string target ids to navigation target constants, with a lookup from id to constant.
 */
package org.kp.m.findurgentcare

enum class GetCareTargets(val id: String) {
    APPOINTMENT("Appointment"),
    CHAT_WITH_DOCTOR("ChatWithADoctor"),
    CHAT_WITH_DOCTOR_LIVE("ChatWithADoctorlive"),
    CLICKABLE_PHONE("ClickablePhone"),
    EVISIT("Evisit"),
    GET_ADVICE("GetAdvice"),
    LOCATOR("Locator"),
    FIND_CARE_NOW("FCU"),
    MESSAGES("Messages"),
    TALK_WITH_DOCTOR("TalkDoctor"),
    VIDEO_VISIT("VideoVisit"),
    VIDEO_VISIT_NOW("VideoVisitNow"),
    IN_APP_WEB("Weburl"),
    COVID_RECORD("covidrecord"),
    MEDICAL_RECORDS("MedicalRecords"),
    COVID19("Covid19"),
    ONLINE_CARE("OnlineCare"),
    APPOINTMENTS_AND_ADVICE("AppointmentsAndAdvice"),
    GET_CARE("GetCare"),
    EMBEDDED_WEB("InAppBrowser"),
    REVIEW_COVID_CERTIFICATE_PROXY("ReviewCovidCertificateForProxy"),
    CARE_OPTIONS("CareOptions"),
    FUNNEL("Funnel");

    companion object{
        /**
         * Ids must match exactly and case-sensitively, and null is returned otherwise.
         * "ChatWithADoctor" and "ChatWithADoctorlive" resolve to different constants, and
         * FIND_CARE_NOW is reached only with "FCU".
         */
        fun getValueOf(id: String): GetCareTargets? = GetCareTargets.values().find{it.id == id}
    }
}
