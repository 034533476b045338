/*
 * Builds the content repository for dependency injection: five dependencies are pulled from their
 * providers and passed, with the module, to MmrModule.provideAemContentRepository. The constructor
 * and create only store the module and providers, so nothing is resolved until get() runs. Each
 * get() call resolves all five providers again and calls the module method again. The static
 * provideAemContentRepository does the same build for callers that already hold resolved values,
 * and it rejects a null result from the module.
 */
package org.kp.m.mmr.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.kp.m.commons.config.MobileConfig;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AemContentRepositoryFactory implements Factory<AemContentRepository> {
    /**
     * The module whose provide method builds the repository; it is stored as given, with no null
     * check here.
     */
    public final MmrModule module;
    public final Provider<MobileConfig> configProvider;
    public final Provider<UserSessionManager> userSessionUseCaseProvider;
    public final Provider<RequestExecutor> networkProvider;
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;

    public AemContentRepositoryFactory(MmrModule mmrModule, Provider<MobileConfig> configProvider, Provider<UserSessionManager> userSessionUseCaseProvider, Provider<RequestExecutor> networkProvider, Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.module = mmrModule;
        this.configProvider = configProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.networkProvider = networkProvider;
        this.configurationProvider = configurationProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    /**
     * Static entry point for generated wiring; it returns a new factory on every call and does not
     * validate its arguments.
     */
    public static AemContentRepositoryFactory create(MmrModule mmrModule, Provider<MobileConfig> configProvider, Provider<UserSessionManager> userSessionUseCaseProvider, Provider<RequestExecutor> networkProvider, Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new AemContentRepositoryFactory(mmrModule, configProvider, userSessionUseCaseProvider, networkProvider, configurationProvider, deviceLogProvider);
    }

    public static AemContentRepository provideAemContentRepository(MmrModule mmrModule, MobileConfig mobileConfig, UserSessionManager userSessionManager, RequestExecutor requestExecutor, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog) {
        AemContentRepository providesAemContentRepository = mmrModule.provideAemContentRepository(mobileConfig, userSessionManager, requestExecutor, buildConfiguration, kaiserDeviceLog);
        // Dagger's check throws a NullPointerException if the module method returned null, so
        // callers never receive null from this factory.
        Preconditions.checkNotNullFromProvides(providesAemContentRepository);
        return providesAemContentRepository;
    }

    @Override
    public AemContentRepository get() {
        // Java evaluates the arguments left to right, so the providers are asked in this order:
        // config, user session, request executor, build configuration, device log. A provider that
        // fails stops the call before the module is reached.
        return provideAemContentRepository(this.module, (MobileConfig) this.configProvider.get(), (UserSessionManager) this.userSessionUseCaseProvider.get(), (RequestExecutor) this.networkProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }
}
