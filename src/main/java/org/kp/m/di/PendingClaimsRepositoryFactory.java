/*
 * Builds the pending claims API for injection from six collaborators. Besides the network,
 * session, configuration, log and app flow inputs also used by the member transition and paperless
 * factories, it takes a Gson instance. get() resolves each provider at call time and hands the
 * values to the coverage and costs module, whose result must be non-null.
 */
package org.kp.m.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.PendingClaimsApi;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PendingClaimsRepositoryFactory implements Factory<PendingClaimsApi> {
    public final Provider<AppFlow> appFlowProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<BuildConfiguration> configProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<RequestExecutor> networkProvider;
    public final Provider<KaiserDeviceLog> logProvider;

    /**
     * Gson sits fourth, between the configuration and the log. create() and the provide method
     * repeat this exact order, which differs from the field declarations.
     */
    public PendingClaimsRepositoryFactory(Provider<RequestExecutor> networkProvider, Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configProvider, Provider<Gson> gsonProvider, Provider<KaiserDeviceLog> logProvider, Provider<AppFlow> appFlowProvider) {
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
        this.logProvider = logProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static PendingClaimsRepositoryFactory create(Provider<RequestExecutor> networkProvider, Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configProvider, Provider<Gson> gsonProvider, Provider<KaiserDeviceLog> logProvider, Provider<AppFlow> appFlowProvider) {
        return new PendingClaimsRepositoryFactory(networkProvider, commonsProvider, configProvider, gsonProvider, logProvider, appFlowProvider);
    }

    /**
     * Callable directly with ready instances. A null from the module throws a NullPointerException
     * rather than reaching the caller.
     */
    public static PendingClaimsApi providePendingClaimsRepository(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, Gson gson, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
        return (PendingClaimsApi) Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providePendingClaimsRepository(requestExecutor, sessionManager, buildConfiguration, gson, kaiserDeviceLog, appFlow));
    }

    @Override
    public PendingClaimsApi get() {
        // All six providers are read anew on each get(), in constructor order.
        return providePendingClaimsRepository(this.networkProvider.get(), this.commonsProvider.get(), this.configProvider.get(), this.gsonProvider.get(), this.logProvider.get(), this.appFlowProvider.get());
    }
}
