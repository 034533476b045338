/*
 * Builds the content repository for the notification settings feature. get() fetches the request
 * executor, user session manager, build configuration, mobile config and device log from their
 * providers. It passes them, in that order, to the static provide method, which delegates to the
 * NotificationSettingsModule singleton and rejects a null result. The fields hold only providers,
 * so each get() resolves the dependencies again.
 */
package org.kp.m.notificationsettingsprovider.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AemContentRepositoryFactory implements Factory {
    /**
     * Yields the BuildConfiguration.
     */
    public final Provider appConfiguration;
    /**
     * Yields the MobileConfig.
     */
    public final Provider commonsConfig;
    public final Provider deviceLog;
    /**
     * Yields the RequestExecutor.
     */
    public final Provider networkService;
    /**
     * Yields the UserSessionManager.
     */
    public final Provider userSessionUseCase;

    @Override // javax.inject.Provider
    public AemContentRepository get() {
        // Each raw provider's result is cast, so a provider bound to the wrong type fails with
        // ClassCastException only here, not at construction.
        return provideAemContentRepository((RequestExecutor) this.networkService.get(), (UserSessionManager) this.userSessionUseCase.get(), (BuildConfiguration) this.appConfiguration.get(), (MobileConfig) this.commonsConfig.get(), (KaiserDeviceLog) this.deviceLog.get());
    }

    /**
     * Parameter order differs from field order. Callers of create() and this constructor must keep
     * this exact order, because swapping two raw Providers still compiles.
     */
    public AemContentRepositoryFactory(Provider networkServiceProvider, Provider userSessionUseCaseProvider, Provider appConfigurationProvider, Provider commonsConfigProvider, Provider deviceLogProvider) {
        this.networkService = networkServiceProvider;
        this.userSessionUseCase = userSessionUseCaseProvider;
        this.appConfiguration = appConfigurationProvider;
        this.commonsConfig = commonsConfigProvider;
        this.deviceLog = deviceLogProvider;
    }

    public static AemContentRepositoryFactory create(Provider networkServiceProvider, Provider userSessionUseCaseProvider, Provider appConfigurationProvider, Provider commonsConfigProvider, Provider deviceLogProvider) {
        return new AemContentRepositoryFactory(networkServiceProvider, userSessionUseCaseProvider, appConfigurationProvider, commonsConfigProvider, deviceLogProvider);
    }

    public static AemContentRepository provideAemContentRepository(RequestExecutor requestExecutor, UserSessionManager userSessionManager, BuildConfiguration buildConfiguration, MobileConfig mobileConfig, KaiserDeviceLog kaiserDeviceLog) {
        // checkNotNullFromProvides throws if the module returns null.
        return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.INSTANCE.provideAemContentRepository(requestExecutor, userSessionManager, buildConfiguration, mobileConfig, kaiserDeviceLog));
    }
}
