/*
 * Assembles the notification settings provider use case from sixteen dependencies. Dagger hands
 * one Provider per dependency to create() or the constructor. get() resolves all sixteen on every
 * call, casts each to its type and passes them to the static provide method. That method forwards
 * to the NotificationSettingsModule singleton and rejects a null result. Several field names do
 * not match the types they yield, so the casts in get() are the reliable guide to which provider
 * supplies what.
 */
package org.kp.m.notificationsettingsprovider.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.auditlogging.usecase.AuditLoggerUseCase;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.config.DeveloperConfig;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.notificationsettingsprovider.notifications.PlayServicesChecker;
import org.kp.m.notificationsettingsprovider.repository.local.PreferencesLocalStore;
import org.kp.m.notificationsettingsprovider.repository.local.ProfileLocalStore;
import org.kp.m.notificationsettingsprovider.repository.remote.PreferencesRemoteService;
import org.kp.m.notificationsettingsprovider.repository.remote.ProfileRemoteService;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class NotificationSettingsProviderUseCaseFactory implements Factory {
    /**
     * Yields the Application, which is passed near the end of the argument list.
     */
    public final Provider application;
    /**
     * Yields the BuildConfiguration.
     */
    public final Provider appConfiguration;
    /**
     * Yields the AuditLoggerUseCase.
     */
    public final Provider auditLoggingUseCase;
    /**
     * Yields the AemContentRepository.
     */
    public final Provider commonsRepository;
    /**
     * Yields the SessionManager.
     */
    public final Provider commonsUtils;
    /**
     * Yields the DeveloperConfig.
     */
    public final Provider coreConfig;
    /**
     * Yields the AppSettingsStore.
     */
    public final Provider dataStore;
    public final Provider deviceLog;
    /**
     * Yields the EntitlementRepository.
     */
    public final Provider entitlementsUseCase;
    public final Provider gson;
    public final Provider killSwitch;
    public final Provider notificationLocalRepository;
    /**
     * Yields the PlayServicesChecker.
     */
    public final Provider notificationManager;
    public final Provider preferencesRemoteRepository;
    public final Provider profileLocalRepository;
    public final Provider profileRemoteRepository;

    @Override // javax.inject.Provider
    public NotificationSettingsProviderUseCase get() {
        // Arguments follow the provide method's parameter order, not the field order. The order is
        // preferences local and remote, then profile remote and local, settings store, content
        // repository, Gson, session, entitlements, kill switch, Play Services checker, build and
        // developer config, Application, audit logger and device log. A provider bound to the
        // wrong type fails here with ClassCastException.
        return provideNotificationSettingsProviderUseCase((PreferencesLocalStore) this.notificationLocalRepository.get(), (PreferencesRemoteService) this.preferencesRemoteRepository.get(), (ProfileRemoteService) this.profileRemoteRepository.get(), (ProfileLocalStore) this.profileLocalRepository.get(), (AppSettingsStore) this.dataStore.get(), (AemContentRepository) this.commonsRepository.get(), (Gson) this.gson.get(), (SessionManager) this.commonsUtils.get(), (EntitlementRepository) this.entitlementsUseCase.get(), (KillSwitch) this.killSwitch.get(), (PlayServicesChecker) this.notificationManager.get(), (BuildConfiguration) this.appConfiguration.get(), (DeveloperConfig) this.coreConfig.get(), (Application) this.application.get(), (AuditLoggerUseCase) this.auditLoggingUseCase.get(), (KaiserDeviceLog) this.deviceLog.get());
    }

    /**
     * All sixteen parameters are raw Providers, so two swapped arguments still compile and only
     * fail at the casts in get(). Keep this order in step with create().
     */
    public NotificationSettingsProviderUseCaseFactory(Provider notificationLocalRepositoryProvider, Provider preferencesRemoteRepositoryProvider, Provider profileRemoteRepositoryProvider, Provider profileLocalRepositoryProvider, Provider dataStoreProvider, Provider commonsRepositoryProvider, Provider gsonProvider, Provider commonsUtilsProvider, Provider entitlementsUseCaseProvider, Provider killSwitchProvider, Provider notificationManagerProvider, Provider appConfigurationProvider, Provider coreConfigProvider, Provider applicationProvider, Provider auditLoggingUseCaseProvider, Provider deviceLogProvider) {
        this.notificationLocalRepository = notificationLocalRepositoryProvider;
        this.preferencesRemoteRepository = preferencesRemoteRepositoryProvider;
        this.profileRemoteRepository = profileRemoteRepositoryProvider;
        this.profileLocalRepository = profileLocalRepositoryProvider;
        this.dataStore = dataStoreProvider;
        this.commonsRepository = commonsRepositoryProvider;
        this.gson = gsonProvider;
        this.commonsUtils = commonsUtilsProvider;
        this.entitlementsUseCase = entitlementsUseCaseProvider;
        this.killSwitch = killSwitchProvider;
        this.notificationManager = notificationManagerProvider;
        this.appConfiguration = appConfigurationProvider;
        this.coreConfig = coreConfigProvider;
        this.application = applicationProvider;
        this.auditLoggingUseCase = auditLoggingUseCaseProvider;
        this.deviceLog = deviceLogProvider;
    }

    /**
     * Static entry point with the same parameter order; it only wraps the constructor.
     */
    public static NotificationSettingsProviderUseCaseFactory create(Provider notificationLocalRepositoryProvider, Provider preferencesRemoteRepositoryProvider, Provider profileRemoteRepositoryProvider, Provider profileLocalRepositoryProvider, Provider dataStoreProvider, Provider commonsRepositoryProvider, Provider gsonProvider, Provider commonsUtilsProvider, Provider entitlementsUseCaseProvider, Provider killSwitchProvider, Provider notificationManagerProvider, Provider appConfigurationProvider, Provider coreConfigProvider, Provider applicationProvider, Provider auditLoggingUseCaseProvider, Provider deviceLogProvider) {
        return new NotificationSettingsProviderUseCaseFactory(notificationLocalRepositoryProvider, preferencesRemoteRepositoryProvider, profileRemoteRepositoryProvider, profileLocalRepositoryProvider, dataStoreProvider, commonsRepositoryProvider, gsonProvider, commonsUtilsProvider, entitlementsUseCaseProvider, killSwitchProvider, notificationManagerProvider, appConfigurationProvider, coreConfigProvider, applicationProvider, auditLoggingUseCaseProvider, deviceLogProvider);
    }

    public static NotificationSettingsProviderUseCase provideNotificationSettingsProviderUseCase(PreferencesLocalStore preferencesLocalStore, PreferencesRemoteService preferencesRemoteService, ProfileRemoteService profileRemoteService, ProfileLocalStore profileLocalStore, AppSettingsStore appSettingsStore, AemContentRepository aemContentRepository, Gson gson, SessionManager sessionManager, EntitlementRepository entitlementRepository, KillSwitch killSwitch, PlayServicesChecker playServicesChecker, BuildConfiguration buildConfiguration, DeveloperConfig developerConfig, Application application, AuditLoggerUseCase auditLoggerUseCase, KaiserDeviceLog kaiserDeviceLog) {
        // checkNotNullFromProvides throws if the module returns null, so injection fails at once
        // rather than passing null on.
        return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.INSTANCE.provideNotificationSettingsProviderUseCase(preferencesLocalStore, preferencesRemoteService, profileRemoteService, profileLocalStore, appSettingsStore, aemContentRepository, gson, sessionManager, entitlementRepository, killSwitch, playServicesChecker, buildConfiguration, developerConfig, application, auditLoggerUseCase, kaiserDeviceLog));
    }
}
