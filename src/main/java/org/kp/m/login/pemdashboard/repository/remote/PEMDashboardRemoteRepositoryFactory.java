/*
 * Builds a PEMAemRemoteRepoImpl as a Dagger factory from five providers: session manager, request
 * executor, build configuration, mobile config and AppFlow. get reads each provider once and
 * passes the values to newInstance, which calls the constructor. As a result, every get call
 * yields a new repository object unless the binding is scoped elsewhere. newInstance can also be
 * called directly with concrete values.
 */
package org.kp.m.login.pemdashboard.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;

public final class PEMDashboardRemoteRepositoryFactory implements Factory<PEMAemRemoteRepoImpl> {
    public final Provider<AppFlow> appFlowProvider;
    public final Provider<BuildConfiguration> configurationProvider;
    /**
     * Supplies the MobileConfig argument.
     */
    public final Provider<MobileConfig> commonsConfigProvider;
    /**
     * Supplies the SessionManager argument.
     */
    public final Provider<SessionManager> commonsProvider;
    /**
     * Supplies the RequestExecutor argument.
     */
    public final Provider<RequestExecutor> networkProvider;

    /**
     * The parameter order (session, executor, configuration, mobile config, app flow) differs from
     * the field declaration order; create, newInstance and get all use this parameter order.
     */
    public PEMDashboardRemoteRepositoryFactory(Provider<SessionManager> commonsProvider, Provider<RequestExecutor> networkProvider,
            Provider<BuildConfiguration> configurationProvider, Provider<MobileConfig> commonsConfigProvider, Provider<AppFlow> appFlowProvider) {
        this.commonsProvider = commonsProvider;
        this.networkProvider = networkProvider;
        this.configurationProvider = configurationProvider;
        this.commonsConfigProvider = commonsConfigProvider;
        this.appFlowProvider = appFlowProvider;
    }

    public static PEMDashboardRemoteRepositoryFactory create(Provider<SessionManager> commonsProvider,
            Provider<RequestExecutor> networkProvider,
            Provider<BuildConfiguration> configurationProvider,
            Provider<MobileConfig> commonsConfigProvider,
            Provider<AppFlow> appFlowProvider) {
        return new PEMDashboardRemoteRepositoryFactory(commonsProvider, networkProvider, configurationProvider, commonsConfigProvider, appFlowProvider);
    }

    public static PEMAemRemoteRepoImpl newInstance(SessionManager sessionManager,
            RequestExecutor requestExecutor,
            BuildConfiguration buildConfiguration,
            MobileConfig mobileConfig, AppFlow appFlow) {
        // Constructs a fresh repository object; nothing is cached here.
        return new PEMAemRemoteRepoImpl(sessionManager, requestExecutor, buildConfiguration, mobileConfig, appFlow);
    }

    @Override
    public PEMAemRemoteRepoImpl get() {
        // Reads the providers in newInstance's argument order, so the session manager comes first
        // and AppFlow comes last.
        return newInstance((SessionManager) this.commonsProvider.get(), (RequestExecutor) this.networkProvider.get(), (BuildConfiguration) this.configurationProvider.get(), (MobileConfig) this.commonsConfigProvider.get(), (AppFlow) this.appFlowProvider.get());
    }
}
