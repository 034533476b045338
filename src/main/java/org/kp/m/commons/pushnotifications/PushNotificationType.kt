/*
 * Enumerates twenty push-notification content kinds; PushNotificationInfo carries one as
 * pushNotificationType, which Gson maps by constant name.
 */
package org.kp.m.commons.pushnotifications

/**
 * Push notification content types
 */
enum class PushNotificationType {
    MESSAGE,
    APPOINTMENT,
    MEDICAL_RECORD,
    CHECKIN_ALERT,
    PHARMACY,
    MDCHAT,
    QUESTIONNAIRE,
    FLU_OUTREACH_RX,
    CARE_COMPANION,
    CHAT_WITH_KP,
    ON_PREM,
    VIDEO_VISIT_ITINERARY,
    APPOINTMENT_ITINERARY,
    BEDSIDE_HOSPITAL_STAY,
    NEW_TEST_RESULTS,
    PAP,
    SURGICAL_NOTIFICATION,
    BILLPAY,
    SIGN_OUT_WARNING,
    MYCHART
}
