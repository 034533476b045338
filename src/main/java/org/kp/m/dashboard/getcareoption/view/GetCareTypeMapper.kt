/*
 * Turns a dashboard SubSection's target string into the GetCareSubsectionType that the get-care
 * cards use. It does this with a single when expression that has a fallback branch.
 */
package org.kp.m.dashboard.getcareoption.view

import org.kp.m.dashboard.getcare.view.SubSection
import org.kp.m.findurgentcare.GetCareTargets

/**
 * The target is first resolved through GetCareTargets.getValueOf. Any result not listed below
 * falls through to CHAT_WITH_DOCTOR, and that includes whatever the lookup returns for an
 * unrecognised target.
 */
fun SubSection.getCareType(): GetCareSubsectionType = when (GetCareTargets.getValueOf(target)) {
    GetCareTargets.GET_ADVICE -> GetCareSubsectionType.GET_ADVICE
    GetCareTargets.MESSAGES -> GetCareSubsectionType.MESSAGES
    GetCareTargets.TALK_WITH_DOCTOR -> GetCareSubsectionType.TALK_WITH_DOCTOR
    GetCareTargets.APPOINTMENT -> GetCareSubsectionType.APPOINTMENT
    GetCareTargets.LOCATOR -> GetCareSubsectionType.LOCATOR
    GetCareTargets.EVISIT -> GetCareSubsectionType.EVISIT
    GetCareTargets.VIDEO_VISIT -> GetCareSubsectionType.VIDEO_VISIT
    GetCareTargets.CHAT_WITH_DOCTOR -> GetCareSubsectionType.CHAT_WITH_DOCTOR
    GetCareTargets.CLICKABLE_PHONE -> GetCareSubsectionType.CLICKABLE_PHONE
    GetCareTargets.VIDEO_VISIT_NOW -> GetCareSubsectionType.VIDEO_VISIT_NOW
    // Several targets share one type: EMBEDDED_WEB, IN_APP_WEB and COVID19 all become WEB.
    GetCareTargets.EMBEDDED_WEB -> GetCareSubsectionType.WEB
    GetCareTargets.IN_APP_WEB -> GetCareSubsectionType.WEB
    GetCareTargets.FIND_CARE_NOW -> GetCareSubsectionType.FIND_CARE_NOW
    GetCareTargets.COVID_RECORD -> GetCareSubsectionType.COVID_RECORD
    GetCareTargets.COVID19 -> GetCareSubsectionType.WEB
    // ONLINE_CARE gets no type of its own and reuses the chat type, just as
    // APPOINTMENTS_AND_ADVICE below reuses the phone type.
    GetCareTargets.ONLINE_CARE -> GetCareSubsectionType.CHAT_WITH_DOCTOR
    GetCareTargets.APPOINTMENTS_AND_ADVICE -> GetCareSubsectionType.CLICKABLE_PHONE
    GetCareTargets.GET_CARE -> GetCareSubsectionType.GET_CARE
    GetCareTargets.MEDICAL_RECORDS -> GetCareSubsectionType.MEDICAL_RECORDS
    GetCareTargets.REVIEW_COVID_CERTIFICATE_PROXY -> GetCareSubsectionType.COVID_RECORD
    else -> GetCareSubsectionType.CHAT_WITH_DOCTOR
}
