/*
 * Supplies HealthSummaryRepositoryImpl instances for Dagger. get() draws a RequestExecutor, a
 * UserSessionManager, a BuildConfiguration and a device log from four raw providers, casts each
 * one and passes them to newInstance in that order. The static create and newInstance methods
 * build the factory or the repository without going through the constructor.
 */
package org.kp.m.mmr.healthsummary.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class HealthSummaryRemoteFactory implements Factory {
    public final Provider configProvider;
    public final Provider deviceLogProvider;
    public final Provider networkProvider;
    public final Provider userSessionUseCaseProvider;

    /**
     * Parameters run network, session, config, log, which is not the order the fields are declared
     * in. Callers of create must keep this order, or the casts in get() throw a
     * ClassCastException.
     */
    public HealthSummaryRemoteFactory(Provider networkProvider, Provider userSessionUseCaseProvider, Provider configProvider, Provider deviceLogProvider) {
        this.networkProvider = networkProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.configProvider = configProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static HealthSummaryRemoteFactory create(Provider networkProvider, Provider userSessionUseCaseProvider, Provider configProvider, Provider deviceLogProvider) {
        return new HealthSummaryRemoteFactory(networkProvider, userSessionUseCaseProvider, configProvider, deviceLogProvider);
    }

    @Override
    public HealthSummaryRepositoryImpl get() {
        return newInstance((RequestExecutor) this.networkProvider.get(), (UserSessionManager) this.userSessionUseCaseProvider.get(), (BuildConfiguration) this.configProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get());
    }

    /**
     * The arguments are passed straight through in the order the HealthSummaryRepositoryImpl
     * constructor takes them.
     */
    public static HealthSummaryRepositoryImpl newInstance(RequestExecutor requestExecutor, UserSessionManager userSessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog) {
        return new HealthSummaryRepositoryImpl(requestExecutor, userSessionManager, buildConfiguration, kaiserDeviceLog);
    }
}
