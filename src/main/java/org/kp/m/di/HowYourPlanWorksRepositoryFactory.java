/*
 * Supplies the accumulator API (AccumulatorApi) to the dependency graph by handing all
 * construction to CoverageAndCostsModule.Companion.provideHowYourPlanWorksRepository. The factory
 * keeps one provider per dependency. Each get() call pulls a value from all five providers, in
 * constructor order, and passes them to the static provide method, which rejects a null result.
 * Whether repeated calls return the same instance depends on the providers and the module, not on
 * this class.
 */
package org.kp.m.di;

import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.coverageandcosts.repository.remote.AccumulatorApi;
import org.kp.m.network.RequestExecutor;

public final class HowYourPlanWorksRepositoryFactory implements dagger.internal.Factory<AccumulatorApi> {
    /**
     * Each provider is read only inside get(), so its dependency is resolved when an
     * AccumulatorApi is requested, not when the factory is built.
     */
    public final javax.inject.Provider<RequestExecutor> requestExecutorProvider;
    public final javax.inject.Provider<SessionManager> sessionManagerProvider;
    public final javax.inject.Provider<BuildConfiguration> buildConfigurationProvider;
    public final javax.inject.Provider<KaiserDeviceLog> kaiserDeviceLogProvider;
    public final javax.inject.Provider<AppFlow> appFlowProvider;

    public HowYourPlanWorksRepositoryFactory(javax.inject.Provider<RequestExecutor> requestExecutorProvider, javax.inject.Provider<SessionManager> sessionManagerProvider, javax.inject.Provider<BuildConfiguration> buildConfigurationProvider, javax.inject.Provider<KaiserDeviceLog> kaiserDeviceLogProvider, javax.inject.Provider<AppFlow> appFlowProvider) {
        this.requestExecutorProvider = requestExecutorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.buildConfigurationProvider = buildConfigurationProvider;
        this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static HowYourPlanWorksRepositoryFactory create(javax.inject.Provider<RequestExecutor> requestExecutorProvider, javax.inject.Provider<SessionManager> sessionManagerProvider, javax.inject.Provider<BuildConfiguration> buildConfigurationProvider, javax.inject.Provider<KaiserDeviceLog> kaiserDeviceLogProvider, javax.inject.Provider<AppFlow> appFlowProvider) {
        return new HowYourPlanWorksRepositoryFactory(requestExecutorProvider, sessionManagerProvider, buildConfigurationProvider, kaiserDeviceLogProvider, appFlowProvider);
    }

    /**
     * Static entry point that takes already-resolved dependencies, so the same construction path
     * can be used with or without providers.
     */
    public static AccumulatorApi provideHowYourPlanWorksRepository(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so get() never hands out null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideHowYourPlanWorksRepository(requestExecutor, sessionManager, buildConfiguration, kaiserDeviceLog, appFlow));
    }

    @Override // javax.inject.Provider
    public AccumulatorApi get() {
        return provideHowYourPlanWorksRepository(this.requestExecutorProvider.get(), this.sessionManagerProvider.get(), this.buildConfigurationProvider.get(), this.kaiserDeviceLogProvider.get(), this.appFlowProvider.get());
    }
}
