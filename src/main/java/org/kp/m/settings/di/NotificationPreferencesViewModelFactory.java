/*
 * Builds the notification preferences ViewModel from four dependencies: the settings use case, the
 * analytics manager, the device log and a notification settings provider use case. The constructor
 * only stores the providers. get() resolves all four, casts them to their expected types and
 * passes them to the settings module. The module's result is null-checked before it is returned.
 */
package org.kp.m.settings.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.settings.usecase.SettingsUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class NotificationPreferencesViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider useCaseProvider;
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider deviceLogProvider;
    /**
     * Must yield a NotificationSettingsProviderUseCase, which is the fourth module argument.
     */
    public final javax.inject.Provider notificationSettingsUseCaseProvider;

    public NotificationPreferencesViewModelFactory(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider notificationSettingsUseCaseProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.notificationSettingsUseCaseProvider = notificationSettingsUseCaseProvider;
    }

    public static NotificationPreferencesViewModelFactory create(javax.inject.Provider useCaseProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider notificationSettingsUseCaseProvider) {
        return new NotificationPreferencesViewModelFactory(useCaseProvider, analyticsProvider, deviceLogProvider, notificationSettingsUseCaseProvider);
    }

    /**
     * A static entry point that bypasses the providers. It throws NullPointerException when the
     * module returns null.
     */
    public static ViewModel providesNotificationPreferencesViewModel(SettingsUseCase settingsUseCase, AnalyticsManager2 analyticsManager2, KaiserDeviceLog kaiserDeviceLog, NotificationSettingsProviderUseCase notificationSettingsProviderUseCase) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.providesNotificationPreferencesViewModel(settingsUseCase, analyticsManager2, kaiserDeviceLog, notificationSettingsProviderUseCase));
    }

    @Override
    public ViewModel get() {
        // Providers are read in field order on every call, so any work done while resolving them
        // repeats each time. A provider of the wrong type fails at its cast.
        return providesNotificationPreferencesViewModel((SettingsUseCase) this.useCaseProvider.get(), (AnalyticsManager2) this.analyticsProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (NotificationSettingsProviderUseCase) this.notificationSettingsUseCaseProvider.get());
    }
}
