/*
 * Supplies a PaperlessDocumentsApi for Dagger from five dependencies: a RequestExecutor,
 * SessionManager, BuildConfiguration, KaiserDeviceLog and AppFlow. Construction only stores the
 * providers. get() asks each provider for a value in that order, casts it and calls the static
 * provide method. That method hands the values to CoverageAndCostsModule.Companion and throws
 * NullPointerException if the module returns null. Callers with the values already built can use
 * the static method without providers.
 */
package org.kp.m.coverageandcosts.di;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.coverageandcosts.repository.remote.PaperlessDocumentsApi;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PaperlessRepositoryFactory implements dagger.internal.Factory {
    /**
     * Each raw provider must produce the type that get() casts it to at the same argument
     * position; a mismatch surfaces as ClassCastException only when get() runs.
     */
    public final javax.inject.Provider networkProvider;
    public final javax.inject.Provider commonsProvider;
    public final javax.inject.Provider configurationProvider;
    public final javax.inject.Provider deviceLogProvider;
    public final javax.inject.Provider appFlowProvider;

    public PaperlessRepositoryFactory(javax.inject.Provider networkProvider, javax.inject.Provider commonsProvider, javax.inject.Provider configurationProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider appFlowProvider) {
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.configurationProvider = configurationProvider;
        this.deviceLogProvider = deviceLogProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static PaperlessRepositoryFactory create(javax.inject.Provider networkProvider, javax.inject.Provider commonsProvider, javax.inject.Provider configurationProvider, javax.inject.Provider deviceLogProvider, javax.inject.Provider appFlowProvider) {
        return new PaperlessRepositoryFactory(networkProvider, commonsProvider, configurationProvider, deviceLogProvider, appFlowProvider);
    }

    public static PaperlessDocumentsApi providePaperlessRepository(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providePaperlessRepository(requestExecutor, sessionManager, buildConfiguration, kaiserDeviceLog, appFlow));
    }

    @Override // javax.inject.Provider
    public PaperlessDocumentsApi get() {
        // Every call fetches all five dependencies anew and calls the module again; nothing is
        // cached in the factory.
        return providePaperlessRepository((RequestExecutor) this.networkProvider.get(), (SessionManager) this.commonsProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (KaiserDeviceLog) this.deviceLogProvider.get(), (AppFlow) this.appFlowProvider.get());
    }
}
