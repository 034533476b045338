/*
 * Builds the remote data source for review-order calls from five injected collaborators: the
 * session, request executor, Gson, build configuration and device log. The constructor and
 * create() only store the providers, so nothing is resolved until get() runs. get() then resolves
 * each provider in turn and passes the values to the static provide method. That method delegates
 * construction to PharmacyModule.Companion and throws if it returns null.
 */
package org.kp.m.pharmacy.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.m.pharmacy.revieworder.repository.remote.ReviewOrderRemoteDataSource;
import org.kp.mdk.log.KaiserDeviceLog;

public final class HealthPaymentRepositoryFactory implements Factory<ReviewOrderRemoteDataSource> {
    /**
     * The factory keeps providers rather than their values, so each get() call asks them afresh
     * and the factory never holds a built object itself.
     */
    public final Provider<SessionManager> commonsProvider;
    public final Provider<RequestExecutor> networkProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<BuildConfiguration> configProvider;
    public final Provider<KaiserDeviceLog> deviceLogProvider;

    @Override
    public ReviewOrderRemoteDataSource get() {
        // Each call resolves all five providers before the module method runs, so a failure in any
        // one of them surfaces here and no data source is returned.
        return provideHealthPaymentRepository(
                this.commonsProvider.get(),
                this.networkProvider.get(),
                this.gsonProvider.get(),
                this.configProvider.get(),
                this.deviceLogProvider.get());
    }

    public HealthPaymentRepositoryFactory(Provider<SessionManager> commonsProvider, Provider<RequestExecutor> networkProvider, Provider<Gson> gsonProvider,
                                          Provider<BuildConfiguration> configProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        this.commonsProvider = commonsProvider;
        this.networkProvider = networkProvider;
        this.gsonProvider = gsonProvider;
        this.configProvider = configProvider;
        this.deviceLogProvider = deviceLogProvider;
    }

    public static HealthPaymentRepositoryFactory create(Provider<SessionManager> commonsProvider, Provider<RequestExecutor> networkProvider, Provider<Gson> gsonProvider,
                                                        Provider<BuildConfiguration> configProvider, Provider<KaiserDeviceLog> deviceLogProvider) {
        return new HealthPaymentRepositoryFactory(commonsProvider, networkProvider, gsonProvider, configProvider, deviceLogProvider);
    }

    public static ReviewOrderRemoteDataSource provideHealthPaymentRepository(SessionManager commons, RequestExecutor network,
                                                                             Gson gson, BuildConfiguration config, KaiserDeviceLog deviceLog) {
        return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideHealthPaymentRepository(commons, network, gson, config, deviceLog));
    }
}
