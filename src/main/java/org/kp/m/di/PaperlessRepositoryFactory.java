/*
 * Builds the paperless documents API for injection from a request executor, session manager, build
 * configuration, device log and app flow. Construction is delegated to the coverage and costs
 * module, and a null result is rejected.
 */
package org.kp.m.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.coverageandcosts.repository.remote.PaperlessDocumentsApi;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PaperlessRepositoryFactory implements Factory<PaperlessDocumentsApi> {
    public final Provider<AppFlow> appFlowProvider;
    public final Provider<SessionManager> commonsProvider;
    public final Provider<BuildConfiguration> configProvider;
    public final Provider<RequestExecutor> networkProvider;
    public final Provider<KaiserDeviceLog> logProvider;

    /**
     * Argument order is network, session, configuration, log, app flow, not the field order.
     * create() and the provide method use the same sequence, and the five distinct types let the
     * compiler catch a swap.
     */
    public PaperlessRepositoryFactory(Provider<RequestExecutor> networkProvider, Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configProvider, Provider<KaiserDeviceLog> logProvider, Provider<AppFlow> appFlowProvider) {
        this.networkProvider = networkProvider;
        this.commonsProvider = commonsProvider;
        this.configProvider = configProvider;
        this.logProvider = logProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static PaperlessRepositoryFactory create(Provider<RequestExecutor> networkProvider, Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configProvider, Provider<KaiserDeviceLog> logProvider, Provider<AppFlow> appFlowProvider) {
        return new PaperlessRepositoryFactory(networkProvider, commonsProvider, configProvider, logProvider, appFlowProvider);
    }

    /**
     * Static, so callers with ready instances can skip the providers. A null from the module
     * throws a NullPointerException.
     */
    public static PaperlessDocumentsApi providePaperlessRepository(RequestExecutor requestExecutor, SessionManager sessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog, AppFlow appFlow) {
        return (PaperlessDocumentsApi) Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.providePaperlessRepository(requestExecutor, sessionManager, buildConfiguration, kaiserDeviceLog, appFlow));
    }

    @Override
    public PaperlessDocumentsApi get() {
        // Every get() reads all five providers again before calling the module, so whether the
        // executor or session is shared depends on their bindings.
        return providePaperlessRepository(this.networkProvider.get(), this.commonsProvider.get(), this.configProvider.get(), this.logProvider.get(), this.appFlowProvider.get());
    }
}
