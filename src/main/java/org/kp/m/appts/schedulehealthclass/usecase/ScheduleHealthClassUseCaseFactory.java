/*
 * Dagger factory that builds ScheduleHealthClassWebViewUseCase from four providers: session
 * manager, mobile config, build configuration and log. get() resolves every provider and passes
 * the results through newInstance, which calls the use case constructor in that same order.
 */
package org.kp.m.appts.schedulehealthclass.usecase;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScheduleHealthClassUseCaseFactory implements Factory<ScheduleHealthClassWebViewUseCase> {

    /**
     * All four providers are stored unresolved; nothing is fetched until get() runs.
     */
    public final Provider<SessionManager> userSessionProvider;
    public final Provider<MobileConfig> configProvider;
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<KaiserDeviceLog> logProvider;

    public ScheduleHealthClassUseCaseFactory(Provider<SessionManager> userSessionProvider,
                                             Provider<MobileConfig> configProvider,
                                             Provider<BuildConfiguration> configurationProvider,
                                             Provider<KaiserDeviceLog> logProvider) {
        this.userSessionProvider = userSessionProvider;
        this.configProvider = configProvider;
        this.configurationProvider = configurationProvider;
        this.logProvider = logProvider;
    }

    public static ScheduleHealthClassUseCaseFactory create(Provider<SessionManager> userSessionProvider,
                                                           Provider<MobileConfig> configProvider,
                                                           Provider<BuildConfiguration> configurationProvider,
                                                           Provider<KaiserDeviceLog> logProvider) {
        // Static creation path that forwards all four providers unchanged to the constructor.
        return new ScheduleHealthClassUseCaseFactory(userSessionProvider, configProvider, configurationProvider, logProvider);
    }

    /**
     * Takes resolved instances, not providers; the order of session, mobile config, build
     * configuration and log must match the constructor.
     */
    public static ScheduleHealthClassWebViewUseCase newInstance(SessionManager userSessionProvider,
                                                                MobileConfig configProvider,
                                                                BuildConfiguration configurationProvider,
                                                                KaiserDeviceLog logProvider) {
        return new ScheduleHealthClassWebViewUseCase(userSessionProvider, configProvider, configurationProvider, logProvider);
    }

    @Override
    public ScheduleHealthClassWebViewUseCase get() {
        // A fresh use case is built on each call from whatever the providers return at that
        // moment; MobileConfig and BuildConfiguration differ in type, so swapping them would not
        // compile.
        return newInstance(userSessionProvider.get(), configProvider.get(), configurationProvider.get(), logProvider.get());
    }
}
