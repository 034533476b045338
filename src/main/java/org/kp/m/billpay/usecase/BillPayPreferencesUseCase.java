package org.kp.m.billpay.usecase;

/**
 * Provides information about eligibility for bill pay push notifications
 */
public interface BillPayPreferencesUseCase {

    /**
     * Eligibility is asked separately from whether due-date notifications are enabled.
     */
    boolean isEligibleForPushNotification();

    boolean isDueDatePushNotificationEnabled();

    String fetchBillingAndPaymentCategory();
}
