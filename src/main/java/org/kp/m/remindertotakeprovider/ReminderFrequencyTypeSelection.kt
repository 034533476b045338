package org.kp.m.remindertotakeprovider

/**
 * Reminder frequency a user can select: a day or a week.
 */
enum class ReminderFrequencyTypeSelection {
    DAY,
    WEEK
}
