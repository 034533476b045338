/*
 * Dagger Factory for ArrivalPermissionRemoteRepoImpl, wired like the enterprise booking factory.
 * The five stored providers are resolved on each get() and passed through newInstance to the repo
 * constructor, so every call yields a new repo.
 */
package org.kp.m.arrivalnotification.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.TargetManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PermissionFlowSourceFactory implements Factory<ArrivalPermissionRemoteRepoImpl> {
    /**
     * analyticsProvider yields TargetManager, configProvider yields BuildConfiguration and
     * commonsProvider yields SessionManager; the names reflect modules rather than types.
     */
    public final Provider<TargetManager> analyticsProvider;
    public final Provider<BuildConfiguration> configProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;

    /**
     * Nothing is resolved at construction or in create(). Provider lookups happen here, once per
     * call, in the same order as the constructor's parameters.
     */
    @Override
    public ArrivalPermissionRemoteRepoImpl get() {
        return newInstance(analyticsProvider.get(),
                configProvider.get(), commonsProvider.get(), gsonProvider.get(),
                deviceLogProvider.get());
    }

    public PermissionFlowSourceFactory(Provider<TargetManager> analyticsProvider,
            Provider<BuildConfiguration> configProvider,
            Provider<SessionManager> commonsProvider, Provider<Gson> gsonProvider,
            Provider<KaiserDeviceLog> deviceLogProvider) {
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
        this.commonsProvider = commonsProvider;
        this.gsonProvider = gsonProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    /**
     * Builds the factory without calling any provider.
     */
    public static PermissionFlowSourceFactory create(Provider<TargetManager> analyticsProvider,
            Provider<BuildConfiguration> configProvider,
            Provider<SessionManager> commonsProvider, Provider<Gson> gsonProvider,
            Provider<KaiserDeviceLog> deviceLogProvider) {
        return new PermissionFlowSourceFactory(analyticsProvider, configProvider, commonsProvider,
                gsonProvider, deviceLogProvider);
    }

    /**
     * Takes resolved instances despite the Provider-style names. The argument order must stay
     * aligned with the ArrivalPermissionRemoteRepoImpl constructor.
     */
    public static ArrivalPermissionRemoteRepoImpl newInstance(TargetManager analyticsProvider,
            BuildConfiguration configProvider, SessionManager commonsProvider,
            Gson gsonProvider, KaiserDeviceLog deviceLogProvider) {
        return new ArrivalPermissionRemoteRepoImpl(analyticsProvider, configProvider,
                commonsProvider, gsonProvider, deviceLogProvider);
    }

}
