/*
 * Assembles a SettingsUseCase, the type that several ViewModel factories in this package take,
 * from ten dependencies. They are the app settings store, session manager, device notification
 * settings, remote settings source, kill switch, entitlements, the notification-settings provider
 * use case, the reminder use case, the access level provider and the device log. get resolves all
 * ten providers on each call, casts each value, and passes them by position through the static
 * method to SettingsModule.Companion.provideNotificationSettingsUseCase. A null result there
 * becomes a NullPointerException.
 */
package org.kp.m.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

public final class NotificationSettingsUseCaseFactory implements Factory {
    public final Provider accessProvider;
    public final Provider appSettingsStoreProvider;
    public final Provider sessionManagerProvider;
    public final Provider deviceLogProvider;
    public final Provider entitlementsProvider;
    public final Provider killSwitchProvider;
    /**
     * notificationSettingsProvider yields the device-level DeviceNotificationSettings, while
     * notificationSettingsUseCaseProvider yields the NotificationSettingsProviderUseCase; check
     * the casts in get before rebinding either one.
     */
    public final Provider notificationSettingsProvider;
    public final Provider notificationSettingsUseCaseProvider;
    public final Provider reminderUseCaseProvider;
    public final Provider repositoryRemoteProvider;

    @Override
    public org.kp.m.settings.usecase.SettingsUseCase get() {
        // Providers are read in argument order, not field order. Because all ten are raw, the
        // casts here are the only type check, and a swapped pair fails with a ClassCastException
        // at this point.
        return provideNotificationSettingsUseCase(
                (org.kp.m.commons.AppSettingsStore) appSettingsStoreProvider.get(),
                (org.kp.m.commons.SessionManager) sessionManagerProvider.get(),
                (org.kp.m.settings.notifications.DeviceNotificationSettings) notificationSettingsProvider.get(),
                (org.kp.m.settings.repository.remote.SettingsRemoteDataSource) repositoryRemoteProvider.get(),
                (org.kp.m.domain.killswitch.KillSwitch) killSwitchProvider.get(),
                (org.kp.m.domain.entitlements.EntitlementRepository) entitlementsProvider.get(),
                (org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase) notificationSettingsUseCaseProvider.get(),
                (org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase) reminderUseCaseProvider.get(),
                (org.kp.m.core.access.AccessLevelProvider) accessProvider.get(),
                (KaiserDeviceLog) deviceLogProvider.get());
    }

    /**
     * The constructor and create share this order: app settings store, session manager, device
     * notification settings, remote source, kill switch, entitlements, notification-settings use
     * case, reminder use case, access, device log. Any new dependency has to go into the same slot
     * in all four lists.
     */
    public NotificationSettingsUseCaseFactory(
            Provider appSettingsStoreProvider,
            Provider sessionManagerProvider,
            Provider notificationSettingsProvider,
            Provider repositoryRemoteProvider,
            Provider killSwitchProvider,
            Provider entitlementsProvider,
            Provider notificationSettingsUseCaseProvider,
            Provider reminderUseCaseProvider,
            Provider accessProvider,
            Provider deviceLogProvider) {
        this.appSettingsStoreProvider = appSettingsStoreProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.notificationSettingsProvider = notificationSettingsProvider;
        this.repositoryRemoteProvider = repositoryRemoteProvider;
        this.killSwitchProvider = killSwitchProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.notificationSettingsUseCaseProvider = notificationSettingsUseCaseProvider;
        this.reminderUseCaseProvider = reminderUseCaseProvider;
        this.accessProvider = accessProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    /**
     * A straight pass-through to the constructor, so its parameter order has to stay the same as
     * the constructor's.
     */
    public static NotificationSettingsUseCaseFactory create(
            Provider appSettingsStoreProvider,
            Provider sessionManagerProvider,
            Provider notificationSettingsProvider,
            Provider repositoryRemoteProvider,
            Provider killSwitchProvider,
            Provider entitlementsProvider,
            Provider notificationSettingsUseCaseProvider,
            Provider reminderUseCaseProvider,
            Provider accessProvider,
            Provider deviceLogProvider) {
        return new NotificationSettingsUseCaseFactory(
                appSettingsStoreProvider,
                sessionManagerProvider,
                notificationSettingsProvider,
                repositoryRemoteProvider,
                killSwitchProvider,
                entitlementsProvider,
                notificationSettingsUseCaseProvider,
                reminderUseCaseProvider,
                accessProvider,
                deviceLogProvider);
    }

    public static org.kp.m.settings.usecase.SettingsUseCase provideNotificationSettingsUseCase(
            org.kp.m.commons.AppSettingsStore appSettingsStore,
            org.kp.m.commons.SessionManager sessionManager,
            org.kp.m.settings.notifications.DeviceNotificationSettings deviceNotificationSettings,
            org.kp.m.settings.repository.remote.SettingsRemoteDataSource settingsRemoteDataSource,
            org.kp.m.domain.killswitch.KillSwitch killSwitch,
            org.kp.m.domain.entitlements.EntitlementRepository entitlementRepository,
            org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase notificationSettingsProviderUseCase,
            org.kp.m.remindertotakeprovider.usecase.ReminderToTakeUseCase reminderToTakeUseCase,
            org.kp.m.core.access.AccessLevelProvider accessLevelProvider,
            KaiserDeviceLog deviceLog) {
        // A null from the module call becomes a NullPointerException, so callers always receive a
        // non-null use case.
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.provideNotificationSettingsUseCase(
                appSettingsStore,
                sessionManager,
                deviceNotificationSettings,
                settingsRemoteDataSource,
                killSwitch,
                entitlementRepository,
                notificationSettingsProviderUseCase,
                reminderToTakeUseCase,
                accessLevelProvider,
                deviceLog));
    }
}
