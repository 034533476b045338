/*
 * Gathers the state and side effects behind the pharmacy notification takeover screen: the last
 * close date and close count, entitlement and system notification checks, device profile creation
 * and the push opt-in upload. In debug builds a nonzero developer takeover date overrides both the
 * stored date and the current time, so the date getter and the close recorder follow the same
 * override rule. Persistent values live in AppSettingsStore, and network work goes through
 * NotificationSettingsProviderUseCase. The uploaded preferences carry whatever push device id is
 * stored when the list is read.
 */
package org.kp.m.dashboard.notificationtakeover.usecase

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import io.reactivex.Single
import java.time.ZonedDateTime
import org.kp.m.commons.AppSettingsStore
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.config.DeveloperConfig
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType
import org.kp.m.notificationsettingsprovider.repository.remote.requestmodel.Preference2
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceUpdateResponse
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase

class NotificationTakeOverUseCaseImpl(
    private val settingsManager: AppSettingsStore,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val entitlementsManager: EntitlementRepository,
    private val application: Application,
    private val buildConfiguration: BuildConfiguration,
    private val developerConfig: DeveloperConfig
) : NotificationTakeOverUseCase {

    /**
     * Debug with takeOverDate 5000 returns 5000; debug with 0, or any release build, returns the
     * stored close date.
     */
    override fun getNotificationTakeOverScreenDate(): Long {
        return if (buildConfiguration.isAppInDebugMode() &&
            developerConfig.takeOverDate != 0L
        ) {
            developerConfig.takeOverDate
        } else {
            settingsManager.notificationTakeOverScreenDate
        }
    }

    /**
     * Uses the same override rule as the getter, but falls back to the current time in epoch
     * milliseconds, so closing the screen records now unless a debug override pins it.
     */
    private fun computeTakeOverDate(): Long {
        return if (buildConfiguration.isAppInDebugMode() &&
            developerConfig.takeOverDate != 0L
        ) {
            developerConfig.takeOverDate
        } else {
            ZonedDateTime.now().toInstant().toEpochMilli()
        }
    }

    override fun setCurrentDateOnClosingNotificationTakeOverScreen() {
        settingsManager.setDateForTakeOverScreen(computeTakeOverDate())
    }

    fun isDeviceIdAvailable(): Boolean {
        return settingsManager.pushNotificationDeviceId.isNotKpBlank()
    }

    override fun updateTakeOverScreenClosedCount() {
        settingsManager.apply {
            // Reads the stored count and writes it back one higher, e.g. a stored 2 becomes 3.
            takeOverScreenClosedCount = takeOverScreenClosedCount + 1
        }
    }

    /**
     * Reflects the app-wide system notification switch, not any in-app preference.
     */
    override fun isDeviceLevelNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(application).areNotificationsEnabled()

    override fun isNotificationTakeOverEntitled(): Boolean = entitlementsManager
        .hasEntitlementForSelf(
            Entitlement.PHARMACY_TAKE_OVER_SCREEN_ENTITLEMENT
        )

    /**
     * Rebuilt on every access: takes the pharmacy push preferences, drops the reminder-to-take
     * code, and turns each remaining one into a subscribe request on the push channel with the
     * current device id; a missing group id becomes an empty string.
     */
    private val followWhatYouEligibleForNotificationsPreferenceList: List<Preference2>
        get() = notificationSettingsProviderUseCase.getPharmacyPreferenceForPushChannel().filter {
            it.communicationCode != NotificationPreferenceType.REMINDER_TO_TAKE.communicationCode
        }.map {
            Preference2(
                communicationCode = it.communicationCode,
                communicationChannel = NotificationChannelType.PUSH_NOTIFICATION.type,
                deviceId = settingsManager.pushNotificationDeviceId,
                groupGuid = it.groupId ?: "",
                unsubscribe = false
            )
        }

    override fun callPutPreferenceForPush(): Single<DataResult<PreferenceUpdateResponse>> {
        // Auto opt-in is switched off when this method is called, before the returned Single is
        // subscribed, and stays off whatever the upload result.
        notificationSettingsProviderUseCase.setAutoOptIn(false)
        return notificationSettingsProviderUseCase.uploadDevicePreferenceContent(
            followWhatYouEligibleForNotificationsPreferenceList,
            null
        ).doOnSuccess {
            // Runs only when the Single emits a value, whatever DataResult it holds; an error
            // signal skips it and leaves the preferences in place.
            notificationSettingsProviderUseCase.clearPreferences()
        }
    }

    override fun createDeviceAppProfile(): Single<DataResult<Unit>> {
        // With a stored device id no network call is made and Partial(Unit) is returned at once.
        return if (isDeviceIdAvailable()) {
            Single.just(DataResult.Partial(Unit))
        } else {
            notificationSettingsProviderUseCase.createDeviceAppProfile()
        }
    }

    override fun setTakeOverNotificationTurnedOn(turnedOn: Boolean) {
        settingsManager.setTakeOverNotificationTurnedOn(turnedOn)
    }

}
