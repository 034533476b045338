/*
 * Dagger Factory for EnterpriseBookingRemoteRepoImpl. create() stores five providers, and each
 * get() resolves them and passes the values through the static newInstance into the repo's
 * constructor, giving a new repo per call. It takes the same five dependency types, in the same
 * order, as PermissionFlowSourceFactory.
 */
package org.kp.m.arrivalnotification.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.TargetManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

public final class EnterpriseBookingSourceFactory implements Factory<EnterpriseBookingRemoteRepoImpl> {
    /**
     * Field names follow modules, not types: analyticsProvider supplies TargetManager,
     * configProvider supplies BuildConfiguration and commonsProvider supplies SessionManager.
     */
    public final Provider<TargetManager> analyticsProvider;
    public final Provider<BuildConfiguration> configProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;

    /**
     * Resolves the providers in constructor order; each resolved value is used once, for one new
     * repo.
     */
    @Override
    public EnterpriseBookingRemoteRepoImpl get() {
        return newInstance(analyticsProvider.get(),
                configProvider.get(), commonsProvider.get(), gsonProvider.get(),
                deviceLogProvider.get());
    }

    public EnterpriseBookingSourceFactory(Provider<TargetManager> analyticsProvider,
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
     * Static equivalent of the constructor; it wraps the providers without resolving any of them.
     */
    public static EnterpriseBookingSourceFactory create(Provider<TargetManager> analyticsProvider,
                                                        Provider<BuildConfiguration> configProvider,
                                                        Provider<SessionManager> commonsProvider, Provider<Gson> gsonProvider,
                                                        Provider<KaiserDeviceLog> deviceLogProvider) {
        return new EnterpriseBookingSourceFactory(analyticsProvider, configProvider, commonsProvider,
                gsonProvider, deviceLogProvider);
    }

    /**
     * The parameters keep Provider-style names but hold already resolved instances. Their order
     * must match the EnterpriseBookingRemoteRepoImpl constructor, and since all five types differ,
     * a swap fails to compile.
     */
    public static EnterpriseBookingRemoteRepoImpl newInstance(TargetManager analyticsProvider,
                                                              BuildConfiguration configProvider, SessionManager commonsProvider,
                                                              Gson gsonProvider, KaiserDeviceLog deviceLogProvider) {
        return new EnterpriseBookingRemoteRepoImpl(analyticsProvider, configProvider,
                commonsProvider, gsonProvider, deviceLogProvider);
    }

}
