/*
 * Reads due-date reminder settings: two yes-or-no checks and a category string.
 */
package org.kp.m.coverageandcosts.usecase;

public interface PaymentReminderSettings {
    boolean isDueDateReminderPushNotificationEnabled();
    boolean isMemberEligibleForPushNotification();
    String fetchDueDateBillingAndPaymentCategory();
}
