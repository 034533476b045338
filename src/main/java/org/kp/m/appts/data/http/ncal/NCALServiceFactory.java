/*
 * Dagger factory that builds an NCALAppointmentRepositoryImpl from four providers: network
 * executor, user session manager, build configuration and device log. get() pulls one value from
 * each provider and passes them through newInstance, so every call to get() constructs a new
 * repository.
 */
package org.kp.m.appts.data.http.ncal;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class NCALServiceFactory implements Factory {

    public final Provider networkProvider;
    public final Provider userSessionUseCaseProvider;
    public final Provider configProvider;
    public final Provider deviceLogProvider;

    public NCALServiceFactory(Provider networkProvider, Provider userSessionUseCaseProvider, Provider configProvider, Provider deviceLogProvider) {
        this.networkProvider = networkProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.configProvider = configProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override
    public NCALAppointmentRepositoryImpl get() {
        // The providers are raw, so each value is cast here; a provider bound to the wrong type
        // fails with ClassCastException at this call, and the argument order must match the
        // repository constructor.
        return newInstance((RequestExecutor) networkProvider.get(),
                (UserSessionManager) userSessionUseCaseProvider.get(),
                (BuildConfiguration) configProvider.get(),
                (KaiserDeviceLog) deviceLogProvider.get());
    }

    public static NCALServiceFactory create(Provider networkProvider, Provider userSessionUseCaseProvider, Provider configProvider, Provider deviceLogProvider) {
        return new NCALServiceFactory(networkProvider, userSessionUseCaseProvider, configProvider, deviceLogProvider);
    }

    /**
     * Static path used by get(), and also callable directly when the four dependencies are already
     * at hand.
     */
    public static NCALAppointmentRepositoryImpl newInstance(RequestExecutor networkRequest, UserSessionManager userSessionManager,
                                                            BuildConfiguration config, KaiserDeviceLog deviceLog) {
        return new NCALAppointmentRepositoryImpl(networkRequest, userSessionManager, config, deviceLog);
    }
}
