/*
 * Builds the PharmacyNotificationUseCase from thirteen collaborators: notification settings, the
 * app settings store, the session, entitlements, two refill-reminder local stores, the
 * refill-reminder remote source, member chat, the Application, build and developer configuration,
 * the device log and the auto-refill local store. The constructor and create() only keep the
 * thirteen providers. get() resolves all of them in field order and passes the values to the
 * static provide method. That method hands them unchanged to PharmacyModule.Companion and throws a
 * NullPointerException if it returns null.
 */
package org.kp.m.pharmacy.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.config.DeveloperConfig;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.m.pharmacy.refillreminder.repository.remote.RefillReminderRemoteDataSource;
import org.kp.m.pharmacy.repository.local.AutoRefillLocalDataSource;
import org.kp.m.pharmacy.repository.local.RefillReminderLocalDataSource;
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PharmacyNotificationPreferencesUseCaseFactory implements Factory<PharmacyNotificationUseCase> {
    public final Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider;
    /**
     * commonsBProvider and commonsProvider differ only by type: this one yields the
     * AppSettingsStore and the next one the SessionManager. The names alone do not say which is
     * which.
     */
    public final Provider<AppSettingsStore> commonsBProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<EntitlementRepository> entitlementsProvider;
    /**
     * Two different types share the simple name RefillReminderLocalDataSource. This field uses the
     * one imported from org.kp.m.pharmacy.repository.local.
     */
    public final Provider<RefillReminderLocalDataSource> localPreferencesProvider;
    public final Provider<RefillReminderRemoteDataSource> remotePreferencesProvider;
    /**
     * This is the other RefillReminderLocalDataSource, from the refillreminder.repository.local
     * package. It has to be written fully qualified because the import already claims the simple
     * name. Swapping it with localPreferencesProvider would not compile, since the two types
     * differ.
     */
    public final Provider<org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource> localRefillProvider;
    public final Provider<MemberChatProvider> memberChatProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<BuildConfiguration> configProvider;
    /**
     * DeveloperConfig from the core config package is an input separate from the
     * BuildConfiguration above, and both reach the module call.
     */
    public final Provider<DeveloperConfig> coreConfigProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    public final Provider<AutoRefillLocalDataSource> localStoreProvider;

    @Override
    public PharmacyNotificationUseCase get() {
        // Every get() resolves all thirteen providers before the module call, so each dependency
        // is requested again on each call. Whether that yields fresh objects depends on how each
        // provider is bound.
        return providePharmacyNotificationPreferencesUseCase(
                this.notificationSettingsProvider.get(),
                this.commonsBProvider.get(),
                this.commonsProvider.get(),
                this.entitlementsProvider.get(),
                this.localPreferencesProvider.get(),
                this.remotePreferencesProvider.get(),
                this.localRefillProvider.get(),
                this.memberChatProvider.get(),
                this.applicationProvider.get(),
                this.configProvider.get(),
                this.coreConfigProvider.get(),
                this.deviceLogProvider.get(),
                this.localStoreProvider.get());
    }

    /**
     * The parameter order matches create() and the provide method. No two parameters share a type,
     * so an argument in the wrong position fails to compile instead of being silently swapped.
     */
    public PharmacyNotificationPreferencesUseCaseFactory(Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
                                                         Provider<AppSettingsStore> commonsBProvider,
                                                         Provider<SessionManager> commonsProvider,
                                                         Provider<EntitlementRepository> entitlementsProvider,
                                                         Provider<RefillReminderLocalDataSource> localPreferencesProvider,
                                                         Provider<RefillReminderRemoteDataSource> remotePreferencesProvider,
                                                         Provider<org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource> localRefillProvider,
                                                         Provider<MemberChatProvider> memberChatProvider,
                                                         Provider<Application> applicationProvider,
                                                         Provider<BuildConfiguration> configProvider,
                                                         Provider<DeveloperConfig> coreConfigProvider,
                                                         Provider<KaiserDeviceLog> deviceLogProvider,
                                                         Provider<AutoRefillLocalDataSource> localStoreProvider) {
        // The constructor stores the providers without calling them, so building the factory never
        // triggers construction of any dependency.
        this.notificationSettingsProvider = notificationSettingsProvider;
        this.commonsBProvider = commonsBProvider;
        this.commonsProvider = commonsProvider;
        this.entitlementsProvider = entitlementsProvider;
        this.localPreferencesProvider = localPreferencesProvider;
        this.remotePreferencesProvider = remotePreferencesProvider;
        this.localRefillProvider = localRefillProvider;
        this.memberChatProvider = memberChatProvider;
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.coreConfigProvider = coreConfigProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.localStoreProvider = localStoreProvider;
    }

    /**
     * Equivalent to the constructor, with no caching, so each call returns a new factory holding
     * the given providers.
     */
    public static PharmacyNotificationPreferencesUseCaseFactory create(Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider,
                                                                       Provider<AppSettingsStore> commonsBProvider,
                                                                       Provider<SessionManager> commonsProvider,
                                                                       Provider<EntitlementRepository> entitlementsProvider,
                                                                       Provider<RefillReminderLocalDataSource> localPreferencesProvider,
                                                                       Provider<RefillReminderRemoteDataSource> remotePreferencesProvider,
                                                                       Provider<org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource> localRefillProvider,
                                                                       Provider<MemberChatProvider> memberChatProvider,
                                                                       Provider<Application> applicationProvider,
                                                                       Provider<BuildConfiguration> configProvider,
                                                                       Provider<DeveloperConfig> coreConfigProvider,
                                                                       Provider<KaiserDeviceLog> deviceLogProvider,
                                                                       Provider<AutoRefillLocalDataSource> localStoreProvider) {
        return new PharmacyNotificationPreferencesUseCaseFactory(notificationSettingsProvider, commonsBProvider, commonsProvider,
                entitlementsProvider, localPreferencesProvider, remotePreferencesProvider, localRefillProvider, memberChatProvider,
                applicationProvider, configProvider, coreConfigProvider, deviceLogProvider, localStoreProvider);
    }

    /**
     * Takes already-resolved values, so it can build the use case with no Provider involved. Every
     * argument is passed through to the module untouched.
     */
    public static PharmacyNotificationUseCase providePharmacyNotificationPreferencesUseCase(NotificationSettingsProviderUseCase notificationSettings,
                                                                                            AppSettingsStore commonsB, SessionManager commons,
                                                                                            EntitlementRepository entitlements,
                                                                                            RefillReminderLocalDataSource localPreferences,
                                                                                            RefillReminderRemoteDataSource remotePreferences,
                                                                                            org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource localRefill,
                                                                                            MemberChatProvider memberChat, Application application,
                                                                                            BuildConfiguration config, DeveloperConfig coreConfig,
                                                                                            KaiserDeviceLog deviceLog, AutoRefillLocalDataSource localStore) {
        // checkNotNullFromProvides turns a null result from the module into an immediate
        // NullPointerException here, not a later failure wherever the use case is used.
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePharmacyNotificationPreferencesUseCase(notificationSettings, commonsB, commons, entitlements,
                localPreferences, remotePreferences, localRefill, memberChat, application, config, coreConfig, deviceLog, localStore));
    }
}
