/*
 * Builds the NotificationPreferenceSource that the click-to-chat and connect ViewModel factories
 * consume. It takes five inputs: the notification-settings use case, entitlements, app settings,
 * the session manager and a device log. Each get() call resolves all five providers afresh and
 * passes them by position to MemberServicesChatModule.providesNotificationUseCase. If that returns
 * null, checkNotNullFromProvides throws NullPointerException. create() builds a new factory per
 * call, and the static provides method lets callers that hold ready values skip the factory.
 */
package org.kp.m.memberserviceschat.di;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.memberserviceschat.NotificationPreferenceSource;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationUseCaseFactory implements Factory<NotificationPreferenceSource> {
    /**
     * Source of the notification-settings use case. It comes first in every argument list below.
     */
    public final Provider<NotificationSettingsProviderUseCase> notificationSettingsUseCaseProvider;

    public final Provider<EntitlementRepository> entitlementsProvider;

    /**
     * Despite its name, this provider yields the AppSettingsStore.
     */
    public final Provider<AppSettingsStore> commonsProvider;

    public final Provider<SessionManager> sessionManagerProvider;

    /**
     * Device logger forwarded as the last argument.
     */
    public final Provider<KaiserDeviceLog> deviceLogProvider;

    public NotificationUseCaseFactory(
            Provider<NotificationSettingsProviderUseCase> notificationSettingsUseCaseProvider,
            Provider<EntitlementRepository> entitlementsProvider,
            Provider<AppSettingsStore> commonsProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<KaiserDeviceLog> deviceLogProvider
    ) {
        this.notificationSettingsUseCaseProvider = notificationSettingsUseCaseProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.commonsProvider = commonsProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override
    public NotificationPreferenceSource get() {
        // The order is settings use case, entitlements, app settings, session, device log. It must
        // line up with providesNotificationUseCase's parameters, and since the five types differ,
        // a swap fails to compile.
        return providesNotificationUseCase(
                notificationSettingsUseCaseProvider.get(),
                entitlementsProvider.get(),
                commonsProvider.get(),
                sessionManagerProvider.get(),
                deviceLogProvider.get());
    }

    public static NotificationUseCaseFactory create(
            Provider<NotificationSettingsProviderUseCase> notificationSettingsUseCaseProvider,
            Provider<EntitlementRepository> entitlementsProvider,
            Provider<AppSettingsStore> commonsProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<KaiserDeviceLog> deviceLogProvider
    ) {
        // Returns a fresh factory holding the given providers. No instance is shared, unlike the
        // InstanceHolder factories.
        return
                new NotificationUseCaseFactory(
                        notificationSettingsUseCaseProvider,
                        entitlementsProvider,
                        commonsProvider,
                        sessionManagerProvider,
                        deviceLogProvider);
    }

    /**
     * Static path used by get(). Any null from the module surfaces here as NullPointerException.
     */
    public static NotificationPreferenceSource providesNotificationUseCase(
            NotificationSettingsProviderUseCase notificationSettingsProviderUseCase,
            EntitlementRepository entitlementRepository,
            AppSettingsStore appSettingsStore,
            SessionManager sessionManager,
            KaiserDeviceLog deviceLog
    ) {
        return
                Preconditions.checkNotNullFromProvides(
                        MemberServicesChatModule.Companion.providesNotificationUseCase(
                                notificationSettingsProviderUseCase,
                                entitlementRepository,
                                appSettingsStore,
                                sessionManager,
                                deviceLog));
    }
}
