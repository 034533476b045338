/*
 * Wraps the notification-settings and reminder-to-take provider use cases for the pharmacy
 * reminder feature. Preference fetches, profile creation and preference updates go straight to the
 * settings provider, and each update first sets an auto opt-in flag computed from the stored push
 * ids. The save step zips a preference result with the stored reminder schedules. That preference
 * result is a remote refresh, or an empty success when an active reminder preference already
 * exists. Notification and dialog state come from the notification manager and the app settings
 * store.
 */
package org.kp.m.pharmacy.remindertotake.usecase

import android.app.Application

import androidx.core.app.NotificationManagerCompat

import io.reactivex.Single

import org.kp.m.commons.AppSettingsStore
import org.kp.mobile.core.DataResult
import org.kp.m.domain.isNotKpBlank
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.NotificationPreferenceType.REMINDER_TO_TAKE
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.remindertotakeprovider.repository.local.RttScheduleUserPreference
import org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase

/**
 * This class acts as a usecase for the reminderToTakeNotificationUseCases
 */
class ReminderToTakeUseCaseImpl constructor(
    private val settingsManager: AppSettingsStore,
    private val application: Application,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val reminderToTakeProviderUseCase: ReminderToTakeUseCase,
) : RemindersToTakeNotificationUseCase {
    /**
     * Category id that getPreferenceItem looks for among the channel's categories.
     */
    private val pharmacyCategoryId: String = "PHAR"

    /**
     * True when no push registration id is stored or isNotKpBlank reports false for the device id;
     * passed to setAutoOptIn on every preference update.
     */
    private fun isAutoOptInNeeded(): Boolean =
        settingsManager.pushRegistrationId.isNullOrEmpty() || isDeviceIdAvailable().not()

    override fun createDeviceAppProfile() =
        notificationSettingsProviderUseCase.createDeviceAppProfile()

    override fun fetchPreferences() = notificationSettingsProviderUseCase.fetchPreferences()

    /**
     * Whether any stored preference is a subscribed reminder-to-take preference with a group id.
     */
    private fun hasActiveReminderPreference(): Boolean {
        val prefCategories = notificationSettingsProviderUseCase.getNotificationPreferences()
        // An empty category list becomes null through takeIf, so the method returns false;
        // otherwise the preferences of all categories are flattened and each one is checked.
        return prefCategories.takeIf { it.isNotEmpty() }
            ?.map { it.preferences }
            ?.flatten()?.any {
                it.groupId.isNullOrEmpty().not() &&
                    (it.communicationCode == REMINDER_TO_TAKE.communicationCode && !it.unsubscribe)
            } ?: false
    }

    // Refreshes the remote preferences unless an active reminder preference is already present.
    private fun getRemotePreferencesOrEmpty(): Single<DataResult<Any>> =
        if (!hasActiveReminderPreference())
            /**
             * The map only widens the result type to DataResult<Any> so both branches share one
             * Single type.
             */
            notificationSettingsProviderUseCase.updatedRemotePreference().map<DataResult<Any>> { it }
        else Single.just(DataResult.Success(listOf<Any>()))

    /**
     * Returns null when the channel has no PHAR category or that category holds no
     * reminder-to-take preference.
     */
    override fun getPreferenceItem(channelType: NotificationChannelType) =
        notificationSettingsProviderUseCase.getPrefCategory(channelType.type)
            .firstOrNull { it.categoryId == pharmacyCategoryId }
            ?.preferences?.find { it.communicationCode == REMINDER_TO_TAKE.communicationCode }

    override fun updatePreferenceList(
        communicationCode: String,
        isEnabled: Boolean,
        notificationChannelType: NotificationChannelType
    ) {
        // The flag is recomputed from the current stored ids on each call and set before the
        // update is issued.
        notificationSettingsProviderUseCase.setAutoOptIn(isAutoOptInNeeded())
        notificationSettingsProviderUseCase
            .updatePreferenceList(communicationCode, isEnabled, notificationChannelType.type)
    }

    private fun getReminderToTakeSchedule(): Single<List<RttScheduleUserPreference>> =
        reminderToTakeProviderUseCase.getRTTForSchedule()

    /**
     * Combines the preference result with the reminder-to-take schedules.
     */
    override fun saveReminderDataAndScheduleNotifications(): Single<Pair<DataResult<Any>, List<RttScheduleUserPreference>>> {
        // Single.zip subscribes to both sources and emits the pair only after both succeed; an
        // error from either source fails the whole Single.
        return Single.zip(
            getRemotePreferencesOrEmpty(),
            getReminderToTakeSchedule(),
            { preferenceResult: DataResult<Any>, workRequest: List<RttScheduleUserPreference> ->
                preferenceResult to workRequest
            },
        )
    }

    override fun isDeviceLevelNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(application).areNotificationsEnabled()

    override fun isDeviceIdAvailable(): Boolean =
        settingsManager.pushNotificationDeviceId.isNotKpBlank()

    override fun hasSeenPushNotificationConfirmDialog(): Boolean =
        settingsManager.hasSeenPushNotificationConfirmDialog()

    override fun setPushNotificationConfirmDialogSeen(isSeen: Boolean) =
        settingsManager.setPushNotificationConfirmDialogSeen(isSeen)
}
