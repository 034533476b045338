/*
 * Pairs each notification preference with a communication code string, the kind of key that the
 * proxy preference lookup in the local preferences store takes.
 */
package org.kp.m.notificationsettingsprovider

enum class NotificationPreferenceType(val communicationCode: String) {
    REFILL_REMINDER_PREFERENCE("MRXREM"),
    ORDER_CONFIRMATION_PREFERENCE("GOUPD"),
    REMINDER_TO_TAKE("RMDTK"),
    APPOINTMENT_REMINDERS_UPDATES("APPRU"),
    NEW_PRESCRIPTION_ALERT("GNRXU"),
    AUTO_REFILL_PREFERENCE("ATORF"),
    MEDICAL_BILL_DUE_DATE_PREFERENCE("MBDN");
}
