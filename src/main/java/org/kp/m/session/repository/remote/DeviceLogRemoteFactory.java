/*
 * Dagger factory that builds a ContentConfigRemoteRepository from a request executor, a build
 * configuration, a session manager and a device log. get() reads all four providers on each call
 * and forwards their values to newInstance, which invokes the repository constructor, so every
 * call returns a new repository. The constructor, create() and newInstance all take their
 * arguments in the executor, configuration, session, log order.
 */
package org.kp.m.session.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class DeviceLogRemoteFactory implements Factory<ContentConfigRemoteRepository> {
    public final Provider<BuildConfiguration> configurationProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;
    public final Provider<RequestExecutor> networkProvider;

    @Override
    public ContentConfigRemoteRepository get() {
        // No casts are needed because each Provider is typed. The four argument types differ, so
        // putting them in the wrong order against newInstance fails at compile time rather than at
        // runtime.
        return newInstance(this.networkProvider.get(), this.configurationProvider.get(), this.commonsProvider.get(), this.deviceLogProvider.get());
    }

    public DeviceLogRemoteFactory(Provider<RequestExecutor> networkProvider, Provider<BuildConfiguration> configurationProvider, Provider<SessionManager> commonsProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.networkProvider = networkProvider;
        this.configurationProvider = configurationProvider;
        this.commonsProvider = commonsProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static DeviceLogRemoteFactory create(Provider<RequestExecutor> networkProvider, Provider<BuildConfiguration> configurationProvider, Provider<SessionManager> commonsProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new DeviceLogRemoteFactory(networkProvider, configurationProvider, commonsProvider, deviceLogProvider);
    }

    /**
     * Builds the repository directly from dependencies that are already resolved, bypassing the
     * providers.
     */
    public static ContentConfigRemoteRepository newInstance(RequestExecutor requestExecutor, BuildConfiguration buildConfiguration, SessionManager sessionManager, KaiserDeviceLog kaiserDeviceLog) {
        return new ContentConfigRemoteRepository(requestExecutor, buildConfiguration, sessionManager, kaiserDeviceLog);
    }
}
