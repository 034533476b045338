/*
 * Decides chat notification eligibility from entitlements, the device id and cached push
 * preferences, and passes data access to NotificationSettingsProviderUseCase. Every eligibility
 * check first requires the device owner guid to equal the session guId and the self-entitlement
 * request not to have failed. isNotificationChannelEnabled reads the cached push categories, and
 * fetchPreferences loads preferences remotely. preferencesNeedToFetch is true exactly when the
 * push, smart notification and device id checks all pass but the cached category list is empty.
 * Instances are created only through Factory.create.
 */
package org.kp.m.memberserviceschat

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferencesItem
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.mdk.log.KaiserDeviceLog

class NotificationUseCaseImpl private constructor(private val notificationSettingsUseCase: NotificationSettingsProviderUseCase, private val entitlementsManager: EntitlementRepository, private val settingsManager: AppSettingsStore, private val sessionManager: SessionManager, private val kaiserDeviceLog: KaiserDeviceLog) : NotificationPreferenceSource {
    private fun isEntitlementEligible(entitlement: Entitlement? = null): Boolean {
        if (settingsManager.deviceOwnerGuid != sessionManager.guId || sessionManager.isEntitlementForSelfRequestFailed) return false

        // With no entitlement, or any entitlement other than KP_PUSH_NOTIFICATIONS, the when
        // yields null and the elvis turns it into true; only KP_PUSH_NOTIFICATIONS consults the
        // cached self entitlement.
        val hasCachedEntitlement = when (entitlement) {
            null -> null
            Entitlement.KP_PUSH_NOTIFICATIONS -> {
                entitlementsManager.hasEntitlementForSelf(entitlement)
            }
            else -> null
        } ?: true

        return hasCachedEntitlement
    }

    override fun isEntitledForSmartNotification(): Boolean {
        return isEntitlementEligible()
    }

    override fun fetchPreferences(): Single<DataResult<Any?>> {
        kaiserDeviceLog.d("MemberServicesChat:NotificationUseCaseImpl", "Fetching device profile preferences")
        // The identity map only widens the emitted type to DataResult<Any?>.
        return notificationSettingsUseCase.fetchPreferences().map<DataResult<Any?>> { it }
    }

    override fun isEligibleForPushNotification(): Boolean {
        return isEntitlementEligible(Entitlement.KP_PUSH_NOTIFICATIONS)
    }

    override fun isNotificationChannelEnabled(): Boolean {
        val isEntitled = isEntitledForSmartNotification()
        val isDeviceIdAvailable = isDeviceIdAvailable()
        // Without a device id no categories are read, so the search below finds nothing and the
        // result is false.
        val preferencesCategoryList = if (isDeviceIdAvailable) getPushNotificationCategoriesList() else ArrayList()
        var preferencesList = arrayListOf<PreferencesItem>()
        for (category in preferencesCategoryList) {
            preferencesList.addAll(category.preferences)
        }
        // Takes the first preference across all categories whose code matches CHWDR
        // case-sensitively. Example: found with unsubscribe=false gives true, while found with
        // unsubscribe=true, or not found at all, gives false.
        return isEntitled && (preferencesList.firstOrNull {
            it.communicationCode.equals("CHWDR", false)
        }?.let { !it.unsubscribe } ?: false)
    }

    override fun preferencesNeedToFetch(): Boolean {
        return isEligibleForPushNotification() && isEntitledForSmartNotification() && isDeviceIdAvailable() && getPushNotificationCategoriesList().isEmpty()
    }

    private fun getPushNotificationCategoriesList(): List<PreferenceCategories>{
        return notificationSettingsUseCase.getPrefCategory(NotificationChannelType.PUSH_NOTIFICATION.type)
    }

    private fun isDeviceIdAvailable(): Boolean {
        return notificationSettingsUseCase.isDeviceIdAvailable()
    }

    companion object Factory {
        fun create(notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase, entitlementsManager: EntitlementRepository, settingsManager: AppSettingsStore, sessionManager: SessionManager, kaiserDeviceLog: KaiserDeviceLog): NotificationPreferenceSource {
            return NotificationUseCaseImpl(notificationSettingsProviderUseCase, entitlementsManager, settingsManager, sessionManager, kaiserDeviceLog)
        }
    }
}
