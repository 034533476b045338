/*
 * Builds an AemContentRepository for the dependency graph from five dependencies: the mobile
 * config, the user session manager, the request executor, the build configuration and the device
 * log. The constructor stores one provider for each. get() pulls a value from every provider,
 * casts it and passes it to provideAemContentRepository. That method hands the values to
 * FindDoctorModule.Companion and refuses a null result.
 */
package org.kp.m.finddoctor.di;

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
     * The fields are raw Providers, so the casts in get() are the only type check; a provider that
     * yields the wrong type fails there with ClassCastException.
     */
    public final Provider configProvider;
    public final Provider configurationProvider;
    public final Provider deviceLogProvider;
    public final Provider networkProvider;
    public final Provider userSessionUseCaseProvider;

    /**
     * The parameter order differs from the field order. create() and every caller must follow it,
     * because swapped raw providers still compile and only fail at the casts in get().
     */
    public AemContentRepositoryFactory(Provider configProvider, Provider userSessionUseCaseProvider, Provider networkProvider, Provider configurationProvider, Provider deviceLogProvider) {
        this.configProvider = configProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.networkProvider = networkProvider;
        this.configurationProvider = configurationProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override // javax.inject.Provider
    public AemContentRepository get() {
        // Each call asks every provider again and keeps nothing, so whether repositories or their
        // inputs are shared depends entirely on the providers supplied.
        return provideAemContentRepository((MobileConfig) this.configProvider.get(), (UserSessionManager) this.userSessionUseCaseProvider.get(), (RequestExecutor) this.networkProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }

    public static AemContentRepositoryFactory create(Provider configProvider, Provider userSessionUseCaseProvider, Provider networkProvider, Provider configurationProvider, Provider deviceLogProvider) {
        return new AemContentRepositoryFactory(configProvider, userSessionUseCaseProvider, networkProvider, configurationProvider, deviceLogProvider);
    }

    public static AemContentRepository provideAemContentRepository(MobileConfig mobileConfig, UserSessionManager userSessionUseCase, RequestExecutor request, BuildConfiguration unstoppableBasicAuth, KaiserDeviceLog deviceLog) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers never receive null. The BuildConfiguration travels under the parameter name
        // unstoppableBasicAuth.
        return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.provideAemContentRepository(mobileConfig, userSessionUseCase, request, unstoppableBasicAuth, deviceLog));
    }
}
