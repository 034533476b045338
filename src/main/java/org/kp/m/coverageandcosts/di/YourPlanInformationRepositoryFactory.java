/*
 * Supplies a YourPlanInformationApi for Dagger from a RequestExecutor, SessionManager,
 * BuildConfiguration, KaiserDeviceLog and AppFlow. The constructor and create() only store the
 * five providers. get() fetches one value from each in that order, casts them and calls the static
 * provide method. That method forwards them to CoverageAndCostsModule.Companion and throws
 * NullPointerException if the module yields null, so a null never reaches the caller. Code that
 * already has the five values can call it directly.
 */
package org.kp.m.coverageandcosts.di;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.coverageandcosts.repository.remote.YourPlanInformationApi;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class YourPlanInformationRepositoryFactory implements dagger.internal.Factory {
    /**
     * These are raw Provider types: get() casts each to the parameter type at the same position,
     * and a provider of another type fails there with ClassCastException.
     */
    public final javax.inject.Provider networkProvider;
    public final javax.inject.Provider commonsProvider;
    public final javax.inject.Provider configurationProvider;
    public final javax.inject.Provider deviceLogProvider;
    public final javax.inject.Provider appFlowProvider;

    public YourPlanInformationRepositoryFactory(javax.inject.Provider networkProvider, javax.inject.Provider commonsProvider, javax.inject.Provider configurationProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider appFlowProvider) {
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.configurationProvider = configurationProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static YourPlanInformationRepositoryFactory create(javax.inject.Provider networkProvider, javax.inject.Provider commonsProvider, javax.inject.Provider configurationProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider appFlowProvider) {
        return new YourPlanInformationRepositoryFactory(networkProvider, commonsProvider, configurationProvider, deviceLogProvider, appFlowProvider);
    }

    public static YourPlanInformationApi provideYourPlanInformationRepository(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideYourPlanInformationRepository(requestExecutor, sessionManager, buildConfiguration, kaiserDeviceLog, appFlow));
    }

    @Override // javax.inject.Provider
    public YourPlanInformationApi get() {
        // Each call queries all providers afresh and invokes the module once more; a provider that
        // throws stops the rest from being read.
        return provideYourPlanInformationRepository((RequestExecutor) this.networkProvider.get(), (SessionManager) this.commonsProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (AppFlow) this.appFlowProvider.get());
    }
}
