/*
 * Supplies Dagger with a repository built from four providers: a request executor, the user
 * session manager, the build configuration and the device log. get() reads every provider on each
 * call and hands the values to newInstance, so every call yields a new instance. create and
 * newInstance let callers skip either the provider step or the factory itself.
 */
package org.kp.m.messages.repository.remote;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * This class provides the instance of {@link AlertRepositoryImpl}
 *
 */

public final class MessagesRemoteFactory implements Factory<AlertRepositoryImpl> {
    /**
     * Held for the factory's lifetime; no value is fetched until get() runs.
     */
    public final Provider<RequestExecutor> requestProvider;
    public final Provider<UserSessionManager> userSessionProvider;
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;

    public MessagesRemoteFactory(Provider<RequestExecutor> requestProvider, Provider<UserSessionManager> userSessionProvider, Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.requestProvider = requestProvider;
        this.userSessionProvider = userSessionProvider;
        this.configurationProvider = configurationProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    @Override
    public AlertRepositoryImpl get() {
        // Providers are read in the same order as newInstance's parameters.
        return newInstance(requestProvider.get(), userSessionProvider.get(), configurationProvider.get(), deviceLogProvider.get());
    }

    public static MessagesRemoteFactory create(Provider<RequestExecutor> requestProvider, Provider<UserSessionManager> userSessionProvider, Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new MessagesRemoteFactory(requestProvider, userSessionProvider, configurationProvider, deviceLogProvider);
    }

    /**
     * Builds the repository directly from ready dependencies, without consulting any provider.
     */
    public static AlertRepositoryImpl newInstance(RequestExecutor requestExecutor, UserSessionManager userSessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog deviceLog) {
        return new AlertRepositoryImpl(requestExecutor, userSessionManager, buildConfiguration, deviceLog);
    }
}
