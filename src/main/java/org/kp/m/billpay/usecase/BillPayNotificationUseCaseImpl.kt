/*
 * Answers bill-pay questions about push notifications. Two of them read the push-notification
 * preference categories and pick out the one whose id is BILL_PAYMENT_CATEGORY_ID. A third
 * combines the user's own entitlement with device-ownership checks from the session and app
 * settings. Every public call writes an info log line first. No state is kept between calls, so
 * each call reads the providers again.
 */
package org.kp.m.billpay.usecase

import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.isUserDeviceOwner
import org.kp.m.commons.SessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.mdk.log.KaiserDeviceLog

class BillPayNotificationUseCaseImpl constructor(
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val settingsManager: AppSettingsStore,
    private val sessionManager: SessionManager,
    private val entitlementsManager: EntitlementRepository,
    private val kaiserDeviceLog: KaiserDeviceLog) : BillPayPreferencesUseCase {


    /**
     * If the category or its preferences list is absent, the method defaults to true. An empty
     * list gives false, because any() finds no match.
     */
    override fun isDueDatePushNotificationEnabled(): Boolean
        {
            kaiserDeviceLog.i("BillPay:NotificationUseCaseImpl",
                "isDueDatePushNotificationEnabled(): Check if Due Date Push Notification is enabled")
            val billPayCatObj =
                notificationSettingsProviderUseCase.getPrefCategory(NotificationChannelType.PUSH_NOTIFICATION.type)
                    .firstOrNull { it.categoryId == BILL_PAYMENT_CATEGORY_ID }
            // The result is true only if some preference has the medical-bill due-date code and is
            // not unsubscribed.
            return billPayCatObj?.preferences?.any {
                it.communicationCode == NotificationPreferenceType.MEDICAL_BILL_DUE_DATE_PREFERENCE.communicationCode &&
                        it.unsubscribe.not()
            } ?: true
        }


    override fun fetchBillingAndPaymentCategory(): String {
        kaiserDeviceLog.i("BillPay:NotificationUseCaseImpl",
            "fetchBillingAndPaymentCategory(): fetch billing and payment category")
        // When no category has the bill-payment id, the method returns an empty string instead of
        // null.
        return notificationSettingsProviderUseCase
            .getPrefCategory(NotificationChannelType.PUSH_NOTIFICATION.type).firstOrNull{
                it.categoryId == BILL_PAYMENT_CATEGORY_ID
            }?.catName.orEmpty()
    }

    override fun isEligibleForPushNotification(): Boolean
        {
            kaiserDeviceLog.i("BillPay:NotificationUseCaseImpl",
                "isEligibleForPushNotification(): Check if User is entitled for Push Notification")
            // Because of the "&&" short-circuit, the device-owner check runs only when the push
            // entitlement is present.
            return entitlementsManager.hasEntitlementForSelf(Entitlement.KP_PUSH_NOTIFICATIONS)
                && isDeviceOwnerEligible
        }

    /**
     * This value is computed again on each read. It is false if the user is not the device owner
     * or if the self-entitlement request failed.
     */
    private val isDeviceOwnerEligible: Boolean
        get() = isUserDeviceOwner(sessionManager, settingsManager)
                && sessionManager.isEntitlementForSelfRequestFailed.not()

    companion object {
        const val BILL_PAYMENT_CATEGORY_ID = "PYAB"
    }
}
