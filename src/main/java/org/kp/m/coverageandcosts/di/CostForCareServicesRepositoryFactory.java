/*
 * Builds the CostEstimateApi from six dependencies: a request executor, a user session manager,
 * build configuration, device log, app flow and a Gson instance. get() reads all six providers on
 * each call, casts their values and passes them to the static
 * provideCostForCareServicesRepository. That method forwards to CoverageAndCostsModule.Companion
 * and rejects a null result. Unlike the other API factories here, this one takes a
 * UserSessionManager rather than a SessionManager, and it also takes Gson.
 */
package org.kp.m.coverageandcosts.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.coverageandcosts.repository.remote.CostEstimateApi;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CostForCareServicesRepositoryFactory implements Factory {
    public final Provider appFlowProvider;
    public final Provider configurationProvider;
    public final Provider deviceLogProvider;
    public final Provider gsonProvider;
    public final Provider networkProvider;
    /**
     * Yields the UserSessionManager; its name differs from the commonsProvider that supplies
     * SessionManager in the other factories.
     */
    public final Provider userSessionUseCaseProvider;

    @Override
    public CostEstimateApi get() {
        // The cast order must match the module method: network, user session, configuration, log,
        // app flow, then Gson last.
        return provideCostForCareServicesRepository((RequestExecutor) this.networkProvider.get(), (UserSessionManager) this.userSessionUseCaseProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (AppFlow) this.appFlowProvider.get(), (Gson) this.gsonProvider.get());
    }

    /**
     * The fields are raw Provider, so passing the Gson provider in another slot still compiles but
     * fails with ClassCastException in get().
     */
    public CostForCareServicesRepositoryFactory(Provider networkProvider, Provider userSessionUseCaseProvider, Provider configurationProvider, Provider deviceLogProvider, Provider appFlowProvider, Provider gsonProvider) {
        this.networkProvider = networkProvider;
        this.userSessionUseCaseProvider = userSessionUseCaseProvider;
        this.configurationProvider = configurationProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.appFlowProvider = appFlowProvider;
        this.gsonProvider = gsonProvider;
    }

    public static CostForCareServicesRepositoryFactory create(Provider networkProvider, Provider userSessionUseCaseProvider, Provider configurationProvider, Provider deviceLogProvider, Provider appFlowProvider, Provider gsonProvider) {
        return new CostForCareServicesRepositoryFactory(networkProvider, userSessionUseCaseProvider, configurationProvider, deviceLogProvider, appFlowProvider, gsonProvider);
    }

    /**
     * The Gson argument is passed through untouched; what the module does with it is decided
     * there.
     */
    public static CostEstimateApi provideCostForCareServicesRepository(RequestExecutor requestExecutor, UserSessionManager userSessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow, Gson gson) {
        return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideCostForCareServicesRepository(requestExecutor, userSessionManager, buildConfiguration, kaiserDeviceLog, appFlow, gson));
    }
}
