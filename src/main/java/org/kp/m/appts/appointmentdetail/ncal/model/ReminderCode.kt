/*
 * Maps the single-letter reminder codes to enum constants.
 */
package org.kp.m.appts.appointmentdetail.ncal.model

enum class ReminderCode(val value: String) {
    LETTER_CODE("Y"),
    EMAIL_CODE("E"),
    TELEPHONE_CODE("T"),
    TEXT_CODE("X");

    companion object {
        fun getReminderCodeFrom(reminderCodeValue: String): ReminderCode? {
            // The match ignores case, so "e" gives EMAIL_CODE. Input matching no value gives null.
            return values().find { it.value.equals(reminderCodeValue, true) }
        }
    }
}
