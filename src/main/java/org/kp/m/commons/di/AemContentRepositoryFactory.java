/*
 * Supplies an AemContentRepository by handing a request executor, user session manager, build
 * configuration, mobile configuration and logger to CommonsModule.provideAemContentRepository. The
 * instance form keeps one provider per dependency and resolves all five on each get(). The static
 * form takes already resolved values and is what get() delegates to. A null result from the module
 * is rejected rather than passed on to callers.
 */
package org.kp.m.commons.di;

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
    public final Provider configurationProvider;
    public final CommonsModule module;
    public final Provider loggerProvider;
    public final Provider mobileConfigProvider;
    public final Provider remoteApiExecutorProvider;
    public final Provider sessionManagerProvider;

    /**
     * Every call resolves each provider afresh, so the module is asked for a repository each time.
     * The argument order must match provideAemContentRepository, and each cast assumes its
     * provider yields the named type.
     */
    @Override
    public AemContentRepository get() {
        return provideAemContentRepository(this.module, (RequestExecutor) this.remoteApiExecutorProvider.get(), (UserSessionManager) this.sessionManagerProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (MobileConfig) this.mobileConfigProvider.get(), (KaiserDeviceLog) this.loggerProvider.get());
    }

    public AemContentRepositoryFactory(CommonsModule commonsModule, Provider remoteApiExecutorProvider, Provider sessionManagerProvider, Provider configurationProvider, Provider mobileConfigProvider, Provider loggerProvider) {
        this.module = commonsModule;
        this.remoteApiExecutorProvider = remoteApiExecutorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.configurationProvider = configurationProvider;
        this.mobileConfigProvider = mobileConfigProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * The parameter order here (executor, session manager, build config, mobile config, logger)
     * differs from the field order. Because the parameters are raw Provider, swapping two of them
     * still compiles and only fails with ClassCastException when get() runs.
     */
    public static AemContentRepositoryFactory create(CommonsModule commonsModule, Provider remoteApiExecutorProvider, Provider sessionManagerProvider, Provider configurationProvider, Provider mobileConfigProvider, Provider loggerProvider) {
        return new AemContentRepositoryFactory(commonsModule, remoteApiExecutorProvider, sessionManagerProvider, configurationProvider, mobileConfigProvider, loggerProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module method returns null, so
     * callers never receive a null repository.
     */
    public static AemContentRepository provideAemContentRepository(CommonsModule commonsModule, RequestExecutor requestExecutor, UserSessionManager userSessionManager, BuildConfiguration buildConfiguration, MobileConfig mobileConfig, KaiserDeviceLog kaiserDeviceLog) {
        return Preconditions.checkNotNullFromProvides(commonsModule.provideAemContentRepository(requestExecutor, userSessionManager, buildConfiguration, mobileConfig, kaiserDeviceLog));
    }
}
