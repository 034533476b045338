/*
 * Builds LandingPageUseCaseImpl for Dagger injection by holding one Provider for each of its ten
 * dependencies. The constructor and create store the providers. get() resolves each provider at
 * call time and hands the results to newInstance, which calls the implementation's constructor
 * with the ten dependencies in a fixed order. Nothing is cached here, so each get() builds a new
 * LandingPageUseCaseImpl. Whether its dependencies are shared depends on how each Provider is
 * scoped.
 */
package org.kp.m.dashboard.profilesettings.landingpage.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.repository.local.CrossRegionRepository;
import org.kp.m.dashboard.profilesettings.landingpage.repository.ProfileSettingsRepository;
import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.m.settings.repository.remote.SettingsRemoteDataSource;
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class LandingPageUseCaseFactory implements Factory<LandingPageUseCaseImpl> {
    /**
     * Fields are public and final and are set once in the constructor. Each one is asked for a
     * value on every get() call rather than once.
     */
    public final Provider<NotificationSettingsProviderUseCase> notificationSettingsProvider;
    public final Provider<ProfileSettingsRepository> landingPageRepositoryProvider;
    public final Provider<SettingsRemoteDataSource> settingsRemoteRepositoryProvider;
    public final Provider<AppSettingsStore> commonsUtilsProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<MemberChatProvider> memberChatProvider;

    public final Provider<ArrivalDetectionUseCase> arrivalNotificationUseCaseProvider;
    public final Provider<CrossRegionRepository> coreLocalRepositoryProvider;
    public final Provider<AccessLevelProvider> coreAccessProvider;

    public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

    /**
     * Parameters are bound to fields by position, provider through provider10. The ten Provider
     * type arguments all differ, so passing them in the wrong order fails to compile instead of
     * wiring the wrong dependency.
     */
    public LandingPageUseCaseFactory(Provider<NotificationSettingsProviderUseCase> provider, Provider<ProfileSettingsRepository> provider2, Provider<SettingsRemoteDataSource> provider3, Provider<AppSettingsStore> provider4, Provider<SessionManager> provider5, Provider<MemberChatProvider> provider6,
                                     Provider<ArrivalDetectionUseCase> provider7, Provider<CrossRegionRepository> provider8, Provider<AccessLevelProvider> provider9, Provider<KaiserDeviceLog> provider10) {
        this.notificationSettingsProvider = provider;
        this.landingPageRepositoryProvider = provider2;
        this.settingsRemoteRepositoryProvider = provider3;
        this.commonsUtilsProvider = provider4;
        this.sessionManagerProvider = provider5;
        this.memberChatProvider = provider6;
        this.arrivalNotificationUseCaseProvider = provider7;
        this.coreLocalRepositoryProvider = provider8;
        this.coreAccessProvider = provider9;
        this.kaiserDeviceLogProvider = provider10;
    }

    @Override
    public LandingPageUseCaseImpl get() {
        // Java evaluates these arguments left to right, so the notification settings provider is
        // resolved first and the device log provider last. If any get() throws, the later
        // providers are not called and no instance is built.
        return newInstance(this.notificationSettingsProvider.get(),
                this.landingPageRepositoryProvider.get(),
                this.settingsRemoteRepositoryProvider.get(),
                this.commonsUtilsProvider.get(),
                this.sessionManagerProvider.get(), this.memberChatProvider.get(), arrivalNotificationUseCaseProvider.get(), coreLocalRepositoryProvider.get(), coreAccessProvider.get(), kaiserDeviceLogProvider.get());
    }

    /**
     * Only forwards to the constructor. The parameter names differ from the constructor's, but the
     * ten values are passed in the same order.
     */
    public static LandingPageUseCaseFactory create(Provider<NotificationSettingsProviderUseCase> provider, Provider<ProfileSettingsRepository> provider2, Provider<SettingsRemoteDataSource> repositoryProvider, Provider<AppSettingsStore> appSettingsProvider, Provider<SessionManager> sessionManagerProvider,
                                                   Provider<MemberChatProvider> memberChatProvider, Provider<ArrivalDetectionUseCase> arrivalNotificationUseCaseProvider, Provider<CrossRegionRepository> coreLocalRepositoryProvider, Provider<AccessLevelProvider> coreAccessProvider, Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
        return new LandingPageUseCaseFactory(provider, provider2, repositoryProvider, appSettingsProvider, sessionManagerProvider, memberChatProvider, arrivalNotificationUseCaseProvider, coreLocalRepositoryProvider, coreAccessProvider, kaiserDeviceLogProvider);
    }

    /**
     * Builds the implementation from dependencies that are already resolved, without any Provider.
     * get() also relies on this method for its instance.
     */
    public static LandingPageUseCaseImpl newInstance(NotificationSettingsProviderUseCase provider,
                                                     ProfileSettingsRepository landingPageRepository, SettingsRemoteDataSource settingsRemoteDataSource, AppSettingsStore appSettings, SessionManager sessionManager, MemberChatProvider memberChatProvider,
                                                     ArrivalDetectionUseCase arrivalNotificationUseCase, CrossRegionRepository coreLocalRepositorySource,
                                                     AccessLevelProvider coreAccessProvider, KaiserDeviceLog kaiserDeviceLog) {

        // Arguments go to the implementation's constructor in the order received, so any change to
        // that constructor's signature must be mirrored here and in get().
        return new LandingPageUseCaseImpl(provider, landingPageRepository, settingsRemoteDataSource, appSettings, sessionManager, memberChatProvider,
                arrivalNotificationUseCase, coreLocalRepositorySource, coreAccessProvider, kaiserDeviceLog);
    }
}
