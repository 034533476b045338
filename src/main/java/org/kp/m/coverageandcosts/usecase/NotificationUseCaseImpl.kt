/*
 * Answers push-notification questions about billing due-date reminders by combining notification
 * preferences, entitlements and device ownership. The preference checks look up the
 * push-notification category whose id is PYAB from NotificationSettingsProviderUseCase. The
 * eligibility check needs both the self entitlement for push notifications and a device-owner
 * check against the session. Each method reads current state on every call and caches nothing.
 */
package org.kp.m.coverageandcosts.usecase

import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.isUserDeviceOwner
import org.kp.m.commons.SessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.mdk.log.KaiserDeviceLog

class NotificationUseCaseImpl(
    val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    val settingsManager: AppSettingsStore,
    val sessionManager: SessionManager,
    val entitlementsManager: EntitlementRepository,
    val kaiserDeviceLog: KaiserDeviceLog
) : PaymentReminderSettings {

    companion object {
        private const val TAG = "Coverage & Costs:NotificationUseCaseImpl"
        private const val PYAB = "PYAB"
    }

    /**
     * Example: a PYAB category whose preferences hold the due-date code with unsubscribe false
     * gives true. The same code with unsubscribe true, or an empty preference list, makes any
     * return false, so the method returns false.
     */
    override fun isDueDateReminderPushNotificationEnabled(): Boolean {
        kaiserDeviceLog.i(
            TAG,
            "isDueDateReminderPushNotificationEnabled(): Check if Due Date Reminder Push Notification is enabled"
        )

        val pushNotificationCategoryList =
            notificationSettingsProviderUseCase.getPrefCategory(NotificationChannelType.PUSH_NOTIFICATION.type)
        val pushNotificationPreference: List<PreferencesItem>? =
            pushNotificationCategoryList.find { it.categoryId == PYAB }?.preferences
        // Treated as enabled when the category or its preferences are missing
        return pushNotificationPreference?.any { preference ->
            preference.communicationCode == NotificationPreferenceType.MEDICAL_BILL_DUE_DATE_PREFERENCE.communicationCode && !preference.unsubscribe
        } != false
    }

    /**
     * Returns the display name of the PYAB push category, or an empty string when the lookup gives
     * null.
     */
    override fun fetchDueDateBillingAndPaymentCategory(): String {
        kaiserDeviceLog.i(
            TAG,
            "fetchDueDateBillingAndPaymentCategory(): fetch Due date billing and payment category"
        )

        val pushNotificationCategoryList =
            notificationSettingsProviderUseCase.getPrefCategory(NotificationChannelType.PUSH_NOTIFICATION.type)
        return pushNotificationCategoryList.find { it.categoryId == PYAB }?.catName ?: ""
    }

    override fun isMemberEligibleForPushNotification(): Boolean {
        kaiserDeviceLog.i(
            TAG,
            "isMemberEligibleForPushNotification(): Check if User is entitled for Push Notification"
        )
        // The entitlement is checked first; && skips the device-owner check when the entitlement
        // is missing.
        return entitlementsManager.hasEntitlementForSelf(Entitlement.KP_PUSH_NOTIFICATIONS) && isDeviceOwnerEligible()
    }

    /**
     * Eligible only when the user counts as the device owner and the session's self-entitlement
     * request has not failed.
     */
    fun isDeviceOwnerEligible(): Boolean {
        return isUserDeviceOwner(sessionManager, settingsManager) && !sessionManager.isEntitlementForSelfRequestFailed
    }
}
