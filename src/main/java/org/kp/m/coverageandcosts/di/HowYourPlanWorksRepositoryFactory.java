/*
 * Builds an AccumulatorApi for Dagger from five injected dependencies. Each Provider field is read
 * only in get(), which pulls a value from each provider in declaration order, casts it to the
 * expected type and hands all five to the static provide method. That method forwards them to
 * CoverageAndCostsModule.Companion and throws a NullPointerException if the module returns null.
 * Callers that already hold the five values can call the static method directly.
 */
package org.kp.m.coverageandcosts.di;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.coverageandcosts.repository.remote.AccumulatorApi;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class HowYourPlanWorksRepositoryFactory implements dagger.internal.Factory {
    /**
     * The providers are raw types, and each must yield the type get() casts it to:
     * RequestExecutor, SessionManager, BuildConfiguration, KaiserDeviceLog and AppFlow, in field
     * order. Any other type makes get() throw ClassCastException.
     */
    public final javax.inject.Provider networkProvider;
    public final javax.inject.Provider commonsProvider;
    public final javax.inject.Provider configurationProvider;
    public final javax.inject.Provider deviceLogProvider;
    public final javax.inject.Provider appFlowProvider;

    public HowYourPlanWorksRepositoryFactory(javax.inject.Provider networkProvider, javax.inject.Provider commonsProvider, javax.inject.Provider configurationProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider appFlowProvider) {
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.configurationProvider = configurationProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static HowYourPlanWorksRepositoryFactory create(javax.inject.Provider networkProvider, javax.inject.Provider commonsProvider, javax.inject.Provider configurationProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider appFlowProvider) {
        return new HowYourPlanWorksRepositoryFactory(networkProvider, commonsProvider, configurationProvider, deviceLogProvider, appFlowProvider);
    }

    public static AccumulatorApi provideHowYourPlanWorksRepository(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideHowYourPlanWorksRepository(requestExecutor, sessionManager, buildConfiguration, kaiserDeviceLog, appFlow));
    }

    @Override // javax.inject.Provider
    public AccumulatorApi get() {
        // Nothing is cached here: every call queries all five providers again and calls the module
        // once more.
        return provideHowYourPlanWorksRepository((RequestExecutor) this.networkProvider.get(), (SessionManager) this.commonsProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (AppFlow) this.appFlowProvider.get());
    }
}
